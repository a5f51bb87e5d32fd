/*
 * Click handler on the settings screen that unchecks cCb and checks fCb, so after a tap only fCb
 * of the pair is checked.
 */
package app.ui.listener;

import android.view.View;

import com.obtevo.dailycleaner.home.activity.SettingActivity;

public final class SettingCpuClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingCpuClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.binding.cCb.setChecked(false);
        activity.binding.fCb.setChecked(true);
    }
}
