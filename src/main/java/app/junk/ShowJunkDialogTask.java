/*
 * Runnable that shows the permission popup for the junk screen, passing the activity twice and
 * null as the third argument, where ShowJunkInfoTask passes a string.
 */
package app.junk;

import com.obtevo.dailycleaner.junk.JunkActivity;

import java.util.Objects;

import app.net.ads.PermissionUtils;

public final class ShowJunkDialogTask implements Runnable {
    public final JunkActivity activity;

    @Override
    public final void run() {
        JunkActivity activity = this.activity;
        Objects.requireNonNull(activity);
        PermissionUtils.showPermissionPopup(activity, activity, null);
    }

    public ShowJunkDialogTask(JunkActivity junkActivity) {
        this.activity = junkActivity;
    }
}
