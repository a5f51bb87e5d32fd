/*
 * Click handler that closes the trigger screen by calling finish on the activity it holds; the
 * clicked view is ignored.
 */
package app.ui.trigger;

import android.view.View;

import com.obtevo.dailycleaner.home.ad.TriggerActivity;

public final class TriggerFinishClickListener implements View.OnClickListener {
    public final TriggerActivity activity;

    public TriggerFinishClickListener(TriggerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
