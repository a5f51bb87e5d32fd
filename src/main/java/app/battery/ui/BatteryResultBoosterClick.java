/*
 * Result-screen click that opens BoosterActivity through the base class's openActivity and logs
 * clean_result_2_speed with no parameters. It then finishes the result screen, so the result
 * screen closes after the navigation starts.
 */
package app.battery.ui;

import android.view.View;

import app.ads3.Analytics;
import app.base.BaseBindingActivity;

import com.obtevo.dailycleaner.battery.activity.BatteryResultActivity;
import com.obtevo.dailycleaner.booster.activity.BoosterActivity;

public final class BatteryResultBoosterClick implements View.OnClickListener {
    public final BatteryResultActivity resultActivity;

    public BatteryResultBoosterClick(BatteryResultActivity resultActivity) {
        this.resultActivity = resultActivity;
    }

    @Override
    public final void onClick(View view) {
        BaseBindingActivity activity = this.resultActivity;
        activity.openActivity(BoosterActivity.class);
        Analytics.getInstance().logEvent("clean_result_2_speed", null);
        activity.finish();
    }
}
