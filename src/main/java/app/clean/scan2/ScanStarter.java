/*
 * Background step that reads the cleanable app list, then schedules a ScanTask on the scanner's
 * single-thread executor every 1000 ms starting at once, showing one app per second.
 */
package app.clean.scan2;

import android.app.Activity;

import app.ads3.SystemInfoUtils;
import app.model.ScanItem;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 扫描启动器，获取应用列表后以固定间隔调度 ScanTask；
 */
public final class ScanStarter implements Runnable {
    public final JunkScanner scanner;
    public final Activity activity;

    public ScanStarter(JunkScanner scanner, Activity activity) {
        this.scanner = scanner;
        this.activity = activity;
    }

    @Override
    public final void run() {
        JunkScanner scanner = this.scanner;
        Activity activity = this.activity;
        List<ScanItem> cleanableApps = SystemInfoUtils.getCleanableApps(activity);
        try {
            // If release has already shut the executor down, scheduling throws
            // RejectedExecutionException. The catch only prints it, and the scan never starts.
            scanner.executor.scheduleAtFixedRate(scanner.new ScanTask(cleanableApps, activity), 0, 1000, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
