/*
 * Click handler that closes the settings screen by calling finish on the activity it holds; the
 * clicked view is ignored.
 */
package app.ui.listener;

import android.view.View;

import com.obtevo.dailycleaner.home.activity.SettingActivity;

public final class SettingFinishClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingFinishClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
