/*
 * Runnable that shows the permission popup on the cooler screen. It works like the dialog task but
 * passes the jg string resource as the third argument instead of null.
 */
package app.cooler.action;

import app.net.ads.PermissionUtils;

import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.cooler.CoolerActivity;

public final class CoolerTipTask implements Runnable {
    public final CoolerActivity activity;

    public CoolerTipTask(CoolerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        CoolerActivity guide = this.activity;
        PermissionUtils.showPermissionPopup(guide, guide, guide.getString(R.string.jg));
    }
}
