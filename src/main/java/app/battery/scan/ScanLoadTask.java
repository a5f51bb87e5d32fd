/*
 * Builds the list of apps that a scan shows and starts the ticks. All installed apps are kept when
 * there are 12 or fewer; otherwise a random set of distinct ones is chosen. A ScanTaskRunner is
 * then scheduled with no delay and a 1000 ms period.
 */
package app.battery.scan;

import android.app.Activity;

import app.ads3.SystemInfoUtils;
import app.model.ScanItem;
import app.net.ads.PermissionUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public final class ScanLoadTask implements Runnable {
    public final Activity activity;
    public final BatteryScanManager manager;

    public ScanLoadTask(BatteryScanManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final void run() {
        BatteryScanManager manager = this.manager;
        Activity activity = this.activity;
        List<ScanItem> apps = SystemInfoUtils.getInstalledApps(activity);
        List<ScanItem> selected = new ArrayList<>();
        // With many apps, show only a random subset of distinct ones
        if (apps.size() > 12) {
            int last = apps.size() - 1;
            int count = PermissionUtils.randomInt(8, 13);
            int range;
            HashSet<Integer> indices;
            // The HashSet drops repeated draws, so 20 apps and count 10 give 10 different apps, in
            // set order. If count exceeded the list size, the guard leaves indices null and
            // nothing is selected.
            if (last >= 0 && (range = last + 1) >= count) {
                Random random = new Random();
                indices = new HashSet<>();
                int added = 0;
                while (added < count) {
                    if (indices.add(random.nextInt(range))) {
                        added++;
                    }
                }
            } else {
                indices = null;
            }
            if (indices != null) {
                for (Integer index : indices) {
                    selected.add(apps.get(index));
                }
            }
        } else {
            selected.addAll(apps);
        }
        try {
            // A shut-down executor rejects this; the exception is logged and no ticks run.
            manager.executor.scheduleAtFixedRate(manager.new ScanTaskRunner(selected, activity), 0L, 1000L,
                    TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
