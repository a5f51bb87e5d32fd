/*
 * A Runnable that walks every installed package except the app's own. For each one it saves the
 * icon as a JPEG in the app's cache directory, unless one is already there, and writes the label
 * and formatted APK size to appSizeCacheTable. The work for each package runs while holding the
 * AppSingleton instance's lock, so other code synchronizing on that object sees the icon and the
 * row updated together. The activity is used only as the Context. A failed insert is caught and
 * reported as an "sql_error" analytics event, and the scan then moves on to the next package.
 */
package app.welcome;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.Log;

import app.ads3.AppSingleton;
import app.ads3.Analytics;
import app.ads3.FileUtils;
import app.ads3.SystemInfoUtils;
import app.db.AppSizeCacheManager;

import com.obtevo.dailycleaner.welcome.SplashActivity;

import java.io.File;

public final class CacheScanTask
  implements Runnable
{
    public final SplashActivity activity;

    public CacheScanTask(SplashActivity paramSplashActivity)
    {
        activity = paramSplashActivity;
    }

    @Override
    public final void run()
    {
        Context context = activity;
        AppSingleton appSingleton = AppSingleton.getInstance();
        PackageManager packageManager = context.getPackageManager();

        // Flags 0 ask for no extra package data beyond the default fields.
        for (PackageInfo packageInfo : packageManager.getInstalledPackages(0)) {
            synchronized (appSingleton) {
                String packageName = packageInfo.packageName;
                // The app's own package is skipped; continue exits the synchronized block, so the
                // lock is released before the next package.
                if (context.getPackageName().equals(packageName)) {
                    continue;
                }

                Object label = packageInfo.applicationInfo.loadLabel(packageManager);
                String appName = label.toString();
                File sourceFile = new File(packageInfo.applicationInfo.publicSourceDir);
                // File.length() returns 0 when the APK path cannot be read, so such an app is
                // stored with a zero size.
                long sizeInBytes = sourceFile.length();
                String appSize = Formatter.formatFileSize(context, sizeInBytes);
                File cacheDir = context.getCacheDir();
                File[] cacheFiles = cacheDir.listFiles();
                // listFiles gives null when the directory cannot be listed; the icon step is then
                // skipped but the size row is still written. An empty directory gives an empty
                // array instead, so the icon is saved.
                if (cacheFiles != null) {
                    int length = cacheFiles.length;
                    // 查找与包名同名的缓存文件，未找到时保存应用图标
                    boolean iconCached = false;
                    for (int i = 0; i < length; ++i) {
                        File cacheFile = cacheFiles[i];
                        String cacheFileName = cacheFile.getName();
                        // Cache names drop the dots, so "com.example.app" matches a file named
                        // "comexampleapp.jpg".
                        String fileNameWithoutDots = packageName.replace(".", "") + ".jpg";

                        // The icon is written once, only when no cache entry matches.
                        if (cacheFileName.equals(fileNameWithoutDots)) {
                            iconCached = true;
                            break;
                        }
                    }
                    if (!iconCached) {
                        // If getAppIcon or drawableToBitmap yields null, no file is written, so a
                        // later scan finds no match and tries again.
                        Drawable appDrawable = SystemInfoUtils.getAppIcon(context, packageName);
                        if (appDrawable != null) {
                            Bitmap appIcon = SystemInfoUtils.drawableToBitmap(appDrawable);
                            if (appIcon != null) {
                                // Built the same way as the name matched above, so the file
                                // written here is found on later scans.
                                String iconFileName = cacheDir.getAbsolutePath() + File.separator + packageName.replace(".", "") + ".jpg";
                                FileUtils.saveBitmap(iconFileName, appIcon);
                            }
                        }
                    }
                }

                AppSizeCacheManager cacheManager = AppSizeCacheManager.getInstance();
                SQLiteDatabase sqLiteDatabase = cacheManager.helper.getWritableDatabase();
                StringBuilder sb = new StringBuilder();
                // SQLite's REPLACE INTO deletes a conflicting row before inserting, so whether a
                // rescan overwrites a package's row depends on the table's unique key.
                sb.append("replace into appSizeCacheTable(")
                        .append("packageName")
                        .append(",")
                        .append("columnAppName")
                        .append(",")
                        .append("appSize")
                        .append(")")
                        .append(" values (?,?,?)");
                String sql = sb.toString();
                try {
                    // Values are bound as parameters, so labels containing quotes do not break the
                    // statement.
                    sqLiteDatabase.execSQL(sql, new Object[]{packageName, appName, appSize});
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                    // The message and full stack trace go into the analytics bundle so the failure
                    // can be traced from the event alone.
                    Bundle bundle = new Bundle();
                    String messageText = exception.getMessage();
                    bundle.putString("message", messageText);
                    String stackTrace = Log.getStackTraceString(exception);
                    bundle.putString("stack", stackTrace);
                    Analytics analytics = Analytics.getInstance();
                    analytics.logEvent("sql_error", bundle);
                }
            }
        }
    }
}
