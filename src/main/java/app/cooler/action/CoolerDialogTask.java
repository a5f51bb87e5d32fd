/*
 * Runnable that shows the permission popup on the cooler screen, passing that activity as both of
 * the first two arguments and null as the third.
 */
package app.cooler.action;

import app.net.ads.PermissionUtils;

import com.obtevo.dailycleaner.cooler.CoolerActivity;

public final class CoolerDialogTask implements Runnable {
    public final CoolerActivity activity;

    public CoolerDialogTask(CoolerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        CoolerActivity activity = this.activity;
        PermissionUtils.showPermissionPopup(activity, activity, null);
    }
}
