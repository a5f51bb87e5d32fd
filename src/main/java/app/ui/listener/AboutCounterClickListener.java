/*
 * Click handler that adds one to the about activity's public clickCount on each tap; the test
 * listener opens its screen only once this count reaches 10.
 */
package app.ui.listener;

import android.view.View;

import com.obtevo.dailycleaner.home.activity.AboutActivity;

public final class AboutCounterClickListener implements View.OnClickListener {
    public final AboutActivity activity;

    public AboutCounterClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clickCount++;
    }
}
