/*
 * Result-screen click that opens JunkActivity through openActivity and logs clean_result_2_junk
 * with no parameters. It then finishes the result screen, in the same order as the booster and
 * cooler clicks.
 */
package app.battery.ui;

import android.view.View;

import app.ads3.Analytics;
import app.base.BaseBindingActivity;

import com.obtevo.dailycleaner.battery.activity.BatteryResultActivity;
import com.obtevo.dailycleaner.junk.JunkActivity;

public final class BatteryResultJunkClick implements View.OnClickListener {
    public final BatteryResultActivity resultActivity;

    public BatteryResultJunkClick(BatteryResultActivity resultActivity) {
        this.resultActivity = resultActivity;
    }

    @Override
    public final void onClick(View view) {
        BaseBindingActivity activity = this.resultActivity;
        activity.openActivity(JunkActivity.class);
        Analytics.getInstance().logEvent("clean_result_2_junk", null);
        activity.finish();
    }
}
