/*
 * Scans for cleanable apps off the main thread and reports them to the manager's view, leaving out
 * apps recorded as recently cleaned. It clears that record once the stored clean time is over six
 * minutes old. It then filters the scanned list against the record and calls showEmpty or
 * showResults.
 */
package app.booster.clean;

import android.app.Activity;

import app.ads.util.AdManager;
import app.ads3.SystemInfoUtils;
import app.model.ScanItem;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

public final class CleanTask implements Runnable {
    public final CleanManager manager;
    public final Activity activity;

    public CleanTask(CleanManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final void run() {
        CleanManager manager = this.manager;
        Activity activity = this.activity;
        long currentTimeMillis = System.currentTimeMillis();
        // forget the apps cleaned last time once six minutes have passed
        if (currentTimeMillis - AdManager.getLongOrDefault("key_booster_clean_time", currentTimeMillis) > 360000) {
            AdManager.saveString("key_booster_clean_apps", "");
        }
        List<ScanItem> activeProcess = SystemInfoUtils.getCleanableApps(activity);
        List<String> apps = JSON.parseArray(AdManager.getString("key_booster_clean_apps"), String.class);
        ArrayList<ScanItem> items = new ArrayList<>();
        // When the parse gives null, filtering is skipped and every scanned app is reported.
        if (apps != null) {
            for (ScanItem item : activeProcess) {
                for (String app : apps) {
                    if (app.equals(item.packageName)) {
                        items.add(item);
                    }
                }
            }
        }
        for (ScanItem item : items) {
            activeProcess.remove(item);
        }
        if (activeProcess.isEmpty()) {
            if (manager.view != null)
                manager.view.showEmpty();
        } else {
            if (manager.view != null)
                manager.view.showResults(activeProcess);
        }
    }
}
