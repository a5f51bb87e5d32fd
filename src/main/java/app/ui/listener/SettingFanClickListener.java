/*
 * Click handler on the settings screen that checks cCb and unchecks fCb, so after a tap only cCb
 * of the pair is checked.
 */
package app.ui.listener;

import android.view.View;

import com.obtevo.dailycleaner.home.activity.SettingActivity;

public final class SettingFanClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingFanClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.binding.cCb.setChecked(true);
        activity.binding.fCb.setChecked(false);
    }
}
