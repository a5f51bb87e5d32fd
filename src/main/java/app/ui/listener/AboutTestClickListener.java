/*
 * Click handler that opens the test activity through the about activity's openActivity. The count
 * it checks is raised by the counter listener. With fewer than 10 counted taps, a click here does
 * nothing.
 */
package app.ui.listener;

import android.view.View;

import com.obtevo.dailycleaner.home.activity.AboutActivity;
import com.obtevo.dailycleaner.test.TestActivity;

public final class AboutTestClickListener implements View.OnClickListener {
    public final AboutActivity activity;

    public AboutTestClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The test screen opens only after enough taps have been counted
        if (activity.clickCount >= 10) {
            activity.openActivity(TestActivity.class);
        }
    }
}
