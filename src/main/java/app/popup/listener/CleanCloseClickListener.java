/*
 * Closes the clean popup activity when the close view is clicked, with no other action and no
 * analytics event.
 */
package app.popup.listener;

import android.view.View;

import com.obtevo.dailycleaner.popups.activity.CleanPopupsActivity;

public final class CleanCloseClickListener implements View.OnClickListener {
    public final CleanPopupsActivity activity;

    public CleanCloseClickListener(CleanPopupsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
