/*
 * Runnable that shows a new RemoveAdPopup on the junk result screen, passing the activity and the
 * text of R.string.jc.
 */
package app.junk;

import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.junk.JunkResultActivity;

import java.util.Objects;

import app.popup.RemoveAdPopup;

public final class JunkResultDialogTask implements Runnable {
    public final JunkResultActivity activity;

    @Override
    public final void run() {
        // The activity is fixed at construction, so run can be scheduled for later without taking
        // arguments.
        JunkResultActivity activity = this.activity;
        Objects.requireNonNull(activity);
        new RemoveAdPopup().show(activity, activity.getString(R.string.jc));
    }

    public JunkResultDialogTask(JunkResultActivity junkResultActivity) {
        this.activity = junkResultActivity;
    }
}
