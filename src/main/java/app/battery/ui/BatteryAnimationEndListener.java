package app.battery.ui;

import android.view.View;

import com.obtevo.dailycleaner.battery.activity.BatteryActivity;

import modules.anim.view.IconAnimation;

/**
 * When the icon animation ends, this cancels the icon's animations through iconAnimator and hides
 * the icon.
 */
public class BatteryAnimationEndListener extends IconAnimation.OnEndListener {
    public final BatteryActivity activity;

    public BatteryAnimationEndListener(BatteryActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onEnd() {
        this.activity.iconAnimator.stop(this.activity.binding.scanSysIv);
        this.activity.binding.scanSysIv.setVisibility(View.GONE);
    }
}
