/*
 * Runnable that shows the permission popup for the junk screen with the text of R.string.jg as the
 * third argument; ShowJunkDialogTask passes null there.
 */
package app.junk;

import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.junk.JunkActivity;

import app.net.ads.PermissionUtils;

public final class ShowJunkInfoTask implements Runnable {
    public final JunkActivity activity;

    @Override
    public final void run() {
        JunkActivity activity = this.activity;
        PermissionUtils.showPermissionPopup(activity, activity, activity.getString(R.string.jg));
    }

    public ShowJunkInfoTask(JunkActivity junkActivity) {
        this.activity = junkActivity;
    }
}
