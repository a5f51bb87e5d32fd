/*
 * Runs a storage scan on the shared ad executor. ScanTask resets JunkScanner's three file lists
 * and walks external storage under the scanner's lock, receiving each path through onItemScanned.
 * On API 26 or newer with usage access, it then adds per-app cache entries, split into system and
 * user apps. The five lists go to the view in a fixed order, and finished cleans reach the view
 * through CleanCallback.
 */
package app.cleaner.core.junk.clean.presenter;

import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;
import android.text.TextUtils;

import app.base.BasePresenter;
import app.clean.manager.JunkScanner;
import app.clean.task.ScanProgressCallback;
import app.cleaner.core.junk.view.JunkView;
import app.cleaner.main.junk.clean.presenter.CleanCallback;
import app.cleaner.main.junk.task.CleanTaskCallbacks;
import app.concurrent.AdExecutorHolder;
import app.model.ApkEntry;
import app.net.ads.PermissionUtils;

import com.obtevo.dailycleaner.CleanerApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the junk screen: scans external storage for APKs, logs and temp files, and with
 * usage access adds each app's cache, then hands the five groups to the view.
 */
public class JunkPresenter extends BasePresenter<JunkView> implements ScanProgressCallback {
    public final CleanTaskCallbacks callbacks = new CleanCallback(this);

    /**
     * True only on API 29 or newer and when the string is exactly "1".
     */
    public final boolean isFloatWindowEnabled(String value) {
        // For example, "1" on API 29 gives true, while "1" on API 28, or "true" on any level,
        // gives false.
        return Build.VERSION.SDK_INT >= 29 && !TextUtils.isEmpty(value) && value.equals("1");
    }

    /**
     * Starts the scan on the shared executor; JunkActivity clears the scanning flag on destroy.
     */
    public void startScan() {
        // The flag is set before the task is queued, so it already reads true while the task waits
        // on the executor.
        JunkScanner.getInstance().scanning = true;
        AdExecutorHolder.getInstance().executor.execute(new ScanTask());
    }

    @Override
    public void onItemScanned(String path) {
        if (view != null) {
            view.showScanningPath(path);
        }
    }

    /**
     * Sums file lengths recursively. A regular file returns its own length, and a missing path or
     * an unreadable directory counts as 0.
     */
    private static long folderSize(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.isFile() ? file.length() : 0;
        }
        long total = 0;
        for (File child : children) {
            total += folderSize(child);
        }
        return total;
    }

    public class ScanTask implements Runnable {
        @Override
        public void run() {
            JunkScanner scanner = JunkScanner.getInstance();
            List<ApkEntry> systemCaches = new ArrayList<>();
            List<ApkEntry> appCaches = new ArrayList<>();
            List<List<ApkEntry>> groups = new ArrayList<>();
            // Scans synchronize on the scanner here, so one cannot replace the lists while another
            // is walking them.
            synchronized (scanner) {
                scanner.apkFiles = new ArrayList<>();
                scanner.logFiles = new ArrayList<>();
                scanner.tempFiles = new ArrayList<>();
                scanner.scanDirectory(Environment.getExternalStorageDirectory(), JunkPresenter.this);
                // Group order: system cache, app cache, obsolete APKs, logs, temp files
                groups.add(systemCaches);
                groups.add(appCaches);
                groups.add(scanner.apkFiles);
                groups.add(scanner.logFiles);
                groups.add(scanner.tempFiles);
            }
            // systemCaches and appCaches are already in groups, so entries added below still reach
            // the view.
            Context context = CleanerApplication.instance;
            // Other apps' cache sizes can only be read with usage access
            if (Build.VERSION.SDK_INT >= 26 && PermissionUtils.hasUsageStatsPermission(context)) {
                StorageStatsManager statsManager = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
                PackageManager packageManager = context.getPackageManager();
                for (ApplicationInfo info : packageManager.getInstalledApplications(0)) {
                    try {
                        // Takes the smaller of the system's cache figure and the size of the
                        // external cache folder. For example, 5 MB reported and 2 MB on disk gives
                        // 2 MB. A missing folder gives 0, so that app is left out.
                        long cacheBytes = Math.min(statsManager.queryStatsForPackage(StorageManager.UUID_DEFAULT, info.packageName, Process.myUserHandle()).getCacheBytes(),
                                folderSize(new File(Environment.getExternalStorageDirectory(), "Android/data/" + info.packageName + "/cache")));
                        if (cacheBytes > 0) {
                            // Cleaning deletes the app's cache folder on external storage
                            String cachePath = new File(Environment.getExternalStorageDirectory(), "Android/data/" + info.packageName + "/cache").getAbsolutePath();
                            ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0 ? systemCaches : appCaches)
                                    .add(new ApkEntry(info.packageName, info.loadLabel(packageManager).toString(), cacheBytes, cachePath));
                        }
                    } catch (Exception e) {
                        // A package whose stats cannot be read is skipped, and the loop goes on to
                        // the next one.
                        e.printStackTrace();
                    }
                }
            }
            // The view is called on the executor thread, not on the main thread.
            if (view != null) {
                view.showScanResult(groups);
            }
        }
    }
}
