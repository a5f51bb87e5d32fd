/*
 * Walks a directory tree depth-first and sorts each regular file into one of three shared lists by
 * extension: APK or XAPK archives, log files and temp files. Every file's absolute path goes to
 * the progress callback before it is classified, so the callback sees all files, junk or not. The
 * lists and the scanning flag live on one process-wide instance. The lists must be assigned before
 * scanDirectory runs, because it only adds to them.
 */
package app.clean.manager;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.ads3.AppSingleton;
import app.ads3.FileUtils;
import app.clean.task.ScanProgressCallback;
import app.model.ApkEntry;

import com.obtevo.dailycleaner.CleanerApplication;

import java.io.File;
import java.util.List;
import java.util.Objects;

public class JunkScanner {

    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully built
     * scanner.
     */
    public static volatile JunkScanner instance;

    public interface FileScanCallback {
    }

    public static JunkScanner getInstance() {
        if (instance == null) {
            synchronized (JunkScanner.class) {
                if (instance == null) {
                    instance = new JunkScanner();
                }
            }
        }
        return instance;
    }

    /**
     * Results build up across calls; scanDirectory never clears these lists.
     */
    public List<ApkEntry> logFiles;
    public List<ApkEntry> tempFiles;
    public List<ApkEntry> apkFiles;
    /**
     * Checked on entry and before every file, including inside each recursive call, so setting it
     * false unwinds the whole recursion without visiting further entries.
     */
    public boolean scanning = true;

    /**
     * Synchronized on the instance: the recursive call re-enters the same monitor, and a second
     * thread's scan waits until the first one finishes.
     */
    public synchronized void scanDirectory(File dir, FileScanCallback callback) {
        if (dir == null || !dir.exists() || !scanning) return;

        File[] files = dir.listFiles();
        // listFiles returns null for an unreadable directory or an I/O error, which ends this
        // branch quietly.
        if (files == null) return;

        for (File file : files) {
            if (!scanning) break;

            // This is a substring test, so the app-data folder and everything under it is skipped,
            // directories included, before any recursion.
            if (file.getAbsolutePath().contains("/storage/emulated/0/Android/data")) continue;

            if (file.isFile()) {
                ((ScanProgressCallback) callback).onItemScanned(file.getAbsolutePath());
                // The extension tests are case-sensitive, so a name ending in .APK or .LOG falls
                // through every branch and is only reported to the callback.
                if (FileUtils.getFileName(file).endsWith(".apk") || FileUtils.getFileName(file).endsWith(".xapk")) {
                    AppSingleton appSingleton = AppSingleton.getInstance();
                    String apkPath = file.getAbsolutePath();
                    Context context = CleanerApplication.instance;
                    Objects.requireNonNull(appSingleton);
                    // Read the package name from the archive itself
                    PackageInfo packageInfo = context.getPackageManager().getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
                    String packageName;
                    // getPackageArchiveInfo returns null when the archive can't be parsed. Such
                    // files are still listed, with a null package name, and the adapter then sets
                    // no icon for them.
                    if (packageInfo != null) {
                        ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                        applicationInfo.sourceDir = apkPath;
                        applicationInfo.publicSourceDir = apkPath;
                        packageName = applicationInfo.packageName;
                    } else {
                        packageName = null;
                    }
                    apkFiles.add(new ApkEntry(packageName,
                            file.getName(),
                            file.length(),
                            file.getAbsolutePath()));
                } else if (FileUtils.getFileName(file).endsWith(".log")) {
                    // The marker strings in the package-name slot let the list adapter pick a
                    // generic icon instead of looking up an installed app.
                    logFiles.add(new ApkEntry("type_log", file.getName(), file.length(), file.getAbsolutePath()));
                } else if (FileUtils.getFileName(file).endsWith(".tmp") || FileUtils.getFileName(file).endsWith(".temp")) {
                    tempFiles.add(new ApkEntry("type_temp", file.getName(), file.length(), file.getAbsolutePath()));
                }
            } else {
                scanDirectory(file, callback);
            }
        }
    }

}
