/*
 * Close button on the delete result screen; it only finishes AppsDeleteResultActivity, unlike the
 * buttons that open another screen first.
 */
package app.listener;

import android.view.View;

import com.obtevo.dailycleaner.app.activity.AppsDeleteResultActivity;

public final class AppsDeleteResultCloseListener implements View.OnClickListener {
    public final AppsDeleteResultActivity activity;

    public AppsDeleteResultCloseListener(AppsDeleteResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
