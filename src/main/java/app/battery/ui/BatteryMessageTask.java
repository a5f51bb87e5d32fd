/*
 * Runnable that opens PermissionUtils' permission popup, passing the battery activity as both of
 * the first two arguments and the string R.string.jg as the third.
 */
package app.battery.ui;

import app.net.ads.PermissionUtils;

import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.battery.activity.BatteryActivity;

public final class BatteryMessageTask implements Runnable {
    public final BatteryActivity activity;

    public BatteryMessageTask(BatteryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        PermissionUtils.showPermissionPopup(this.activity, this.activity, this.activity.getString(R.string.jg));
    }
}
