/*
 * Close button on the delete screen; it only finishes AppsDeleteActivity, with no logging or
 * navigation of its own.
 */
package app.listener;

import android.view.View;

import com.obtevo.dailycleaner.app.activity.AppsDeleteActivity;

public final class AppsDeleteCloseListener implements View.OnClickListener {
    public final AppsDeleteActivity activity;

    public AppsDeleteCloseListener(AppsDeleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
