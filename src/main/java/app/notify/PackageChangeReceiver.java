/*
 * Posts alerts when other apps are installed or removed, using a SQLite cache of each app's label
 * and APK size. An install stores that row, saves the icon as a JPEG in the cache directory and
 * posts the notification directly. A removal reads and deletes the row, then hands the prepared
 * views to BitmapLoadTask, which loads the saved icon off the main thread so that
 * ImageNotificationTarget can post the alert. Removal alerts therefore appear only for installs
 * that this receiver recorded.
 */
package app.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import app.ads.util.AdManager;
import app.concurrent.AdExecutorHolder;
import app.db.AppSizeCacheManager;
import app.net.ads.PermissionUtils;
import app.ads3.Analytics;
import app.ads3.FileUtils;
import app.ads3.SystemInfoUtils;

import com.obtevo.dailycleaner.CleanerApplication;
import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.junk.JunkActivity;

import java.io.File;

public class PackageChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) return;
        // The data string has the form package:<name>, so "package:com.example.app" yields
        // "com.example.app".
        String packName = intent.getDataString().split(":")[1];
        if (packName.equals(context.getPackageName())) {
            return;
        }
        switch (intent.getAction()) {
            case Intent.ACTION_PACKAGE_ADDED:
                // Any failed gate ends the broadcast with nothing stored. An install skipped here
                // leaves no cache row, so the later removal of that app produces no alert either.
                if (AdManager.getBoolean("key_is_vip")) return;
                if (!PermissionUtils.getAlertStates().get(3)) return;
                if (SystemInfoUtils.isAppInForeground()) return;
                if (System.currentTimeMillis() - AdManager.getLong("key_app_stop_time") < 60000 * 6) {
                    return;
                }
                if (System.currentTimeMillis() - AdManager.getLong("key_notification_push_time") < 60000 * 10) {
                    return;
                }
                PackageManager pm = context.getPackageManager();
                if (pm != null) {
                    // A null PackageInfo skips both the caching and the notification.
                    PackageInfo pi = PermissionUtils.getPackageInfoSafe(pm, packName);
                    if (pi != null) {
                        String collectAppName = pi.applicationInfo.loadLabel(pm).toString();
                        // The size is that of the APK file at publicSourceDir, formatted here. The
                        // removal alert shows this stored text because the file is gone by then.
                        String appSize = Formatter.formatFileSize(context, new File(pi.applicationInfo.publicSourceDir).length());

                        SQLiteDatabase sqLiteDatabase = AppSizeCacheManager.getInstance().helper.getWritableDatabase();
                        // REPLACE INTO overwrites a row that clashes on a unique key and otherwise
                        // inserts. Whether a reinstall overwrites the old row depends on the table
                        // having such a key.
                        String sql = "replace into appSizeCacheTable(packageName,columnAppName,appSize) values (?,?,?)";
                        try {
                            // A failed write is logged as sql_error with its message and stack,
                            // and the notification is still posted.
                            sqLiteDatabase.execSQL(sql, new Object[]{packName, collectAppName, appSize});
                        } catch (Exception throwable) {
                            throwable.printStackTrace();
                            Bundle bb = new Bundle();
                            bb.putString("message", throwable.getMessage());
                            bb.putString("stack", Log.getStackTraceString(throwable));
                            Analytics.getInstance().logEvent("sql_error", bb);
                        }
                        //上报一次
                        Analytics.getInstance().logEvent("tip_uninstall", null);
                        //总的
                        Analytics.getInstance().logEvent("tip_all", null);
                        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.cg);
                        String title = context.getString(R.string.al, collectAppName, appSize);

                        SpannableString ss = new SpannableString(title);
                        ForegroundColorSpan fcs = new ForegroundColorSpan(context.getResources().getColor(R.color.bt));
                        // Colours appSize.length() characters that end R.string.iz's length + 1
                        // characters before the end of the title. For example, a 40-character
                        // title with size "12 MB" and a 6-character suffix gives the range 28 to
                        // 33.
                        ss.setSpan(fcs, title.length() - 1 - (appSize.length() + context.getString(R.string.iz).length()), title.length() - 1 - (context.getString(R.string.iz).length()), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        views.setTextViewText(R.id.pc, ss);
                        Drawable icon = SystemInfoUtils.getAppIcon(context, packName);
                        if (icon != null) {
                            Bitmap b = SystemInfoUtils.drawableToBitmap(icon);
                            if (b != null) {
                                // The icon is saved under the package name with dots removed, so
                                // com.example.app becomes comexampleapp.jpg. The removal branch
                                // rebuilds the same path to load it.
                                FileUtils.saveBitmap(context.getCacheDir().getAbsolutePath() + File.separator + packName.replace(".", "") + ".jpg", b);
                                views.setImageViewBitmap(R.id.pd, b);
                            }
                        }
                        Intent resultIntent = new Intent(context, JunkActivity.class);
                        resultIntent.putExtra("key_firebase_log", "tip_install_open");
                        // ImageNotificationTarget uses the same request code and activity, so
                        // FLAG_UPDATE_CURRENT lets the latest key_firebase_log extra replace the
                        // earlier one.
                        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 37, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        NotificationManager mNotificationManager = (NotificationManager)
                                CleanerApplication.instance.getSystemService(Context.NOTIFICATION_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            NotificationChannel notificationChannel = mNotificationManager.getNotificationChannel("AlertChannel");
                            if (notificationChannel == null) {
                                notificationChannel = new NotificationChannel("AlertChannel", "AlertNotification", NotificationManager.IMPORTANCE_HIGH);
                                notificationChannel.setBypassDnd(true); //可设置绕过免打扰模式
                                notificationChannel.enableVibration(true); //设置震动模式
                                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                                mNotificationManager.createNotificationChannel(notificationChannel);
                            }
                        }
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(CleanerApplication.instance, "AlertChannel")
                                .setSmallIcon(R.mipmap.logo)
                                .setOnlyAlertOnce(true)
                                .setCustomContentView(views)
                                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                                .setWhen(System.currentTimeMillis()).setAutoCancel(true).setOngoing(false).setContentIntent(resultPendingIntent);
                        Notification notification = builder.build();
                        mNotificationManager.notify(21, notification);
                        // This is reached only when PackageInfo was found, so a null result leaves
                        // the ten-minute gate untouched.
                        AdManager.saveLong("key_notification_push_time", System.currentTimeMillis());
                    }
                }
                break;
            case Intent.ACTION_PACKAGE_REMOVED:
                // An update removes the old version with EXTRA_REPLACING; the app stays installed.
                if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) return;
                if (AdManager.getBoolean("key_is_vip")) return;
                // Uses the same gates and alert-state index as installs. Returning here keeps both
                // the cache row and the saved icon file.
                if (!PermissionUtils.getAlertStates().get(3)) return;
                if (SystemInfoUtils.isAppInForeground()) return;
                if (System.currentTimeMillis() - AdManager.getLong("key_app_stop_time") < 60000 * 6) {
                    return;
                }
                if (System.currentTimeMillis() - AdManager.getLong("key_notification_push_time") < 60000 * 10) {
                    return;
                }
                SQLiteDatabase db = AppSizeCacheManager.getInstance().helper.getWritableDatabase();
                String unInstallAppSize = "";
                String unInstallAppName = "";
                // An empty package name skips the query, leaving the name empty, so the branch
                // returns below.
                if (!packName.isEmpty()) {
                    String sql = "select * from appSizeCacheTable where packageName = ?";
                    Cursor cursor = db.rawQuery(sql, new String[]{packName});
                    // If several rows match, the values from the last one are kept.
                    while (cursor.moveToNext()) {
                        cursor.getString(cursor.getColumnIndex("packageName"));
                        unInstallAppSize = cursor.getString(cursor.getColumnIndex("appSize"));
                        unInstallAppName = cursor.getString(cursor.getColumnIndex("columnAppName"));
                    }
                    cursor.close();
                }
                // When there is no cached name, as when the install branch returned early, no
                // removal alert is posted.
                if (TextUtils.isEmpty(unInstallAppName)) {
                    return;
                }

                SQLiteDatabase writableDatabase2 = AppSizeCacheManager.getInstance().helper.getWritableDatabase();
                // The row is deleted before anything is posted, so if the icon load later fails,
                // no alert appears and the entry is already gone.
                writableDatabase2.delete("appSizeCacheTable",
                        "packageName = ?", new String[]{packName});
                Analytics.getInstance().logEvent("tip_install", null);
                //总的
                Analytics.getInstance().logEvent("tip_all", null);
                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.cg);
                String title = context.getString(R.string.ao, unInstallAppName, unInstallAppSize);
                String suffix = context.getString(R.string.j1);
                SpannableString ss = new SpannableString(title);
                ForegroundColorSpan fcs = new ForegroundColorSpan(context.getResources().getColor(R.color.bt));
                // Uses the same span rule as the install text, with R.string.j1 as the suffix.
                ss.setSpan(fcs, title.length() - 1 - (unInstallAppSize.length() + suffix.length()), title.length() - 1 - (suffix.length()), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                views.setTextViewText(R.id.pc, ss);
                String imagePath = CleanerApplication.instance.getCacheDir().getAbsolutePath() + File.separator + packName.replace(".", "") + ".jpg";

                // The load blocks on a Glide future, so it runs on AdExecutorHolder's executor.
                // The notification and the key_notification_push_time update happen later in
                // ImageNotificationTarget, after onReceive has returned.
                AdExecutorHolder.getInstance().executor.execute(new BitmapLoadTask(this, context, imagePath, views));

                break;
        }
    }

}
