/*
 * Click handler that closes the about screen by calling finish on the activity it was given; the
 * clicked view is ignored.
 */
package app.ui.listener;

import android.view.View;

import com.obtevo.dailycleaner.home.activity.AboutActivity;

public final class AboutFinishClickListener implements View.OnClickListener {
    public final AboutActivity activity;

    public AboutFinishClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
