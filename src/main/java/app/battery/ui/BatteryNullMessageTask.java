/*
 * Runnable that opens PermissionUtils' permission popup for the battery activity, passing null
 * where BatteryMessageTask passes a string.
 */
package app.battery.ui;

import app.net.ads.PermissionUtils;

import com.obtevo.dailycleaner.battery.activity.BatteryActivity;

public final class BatteryNullMessageTask implements Runnable {
    public final BatteryActivity activity;

    public BatteryNullMessageTask(BatteryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        PermissionUtils.showPermissionPopup(this.activity, this.activity, null);
    }
}
