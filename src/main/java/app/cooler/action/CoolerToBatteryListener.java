/*
 * Click handler on the cooler result screen that opens the battery screen, logs
 * clean_result_2_battery and then finishes the result screen.
 */
package app.cooler.action;

import android.view.View;

import app.ads3.Analytics;
import app.base.BaseBindingActivity;

import com.obtevo.dailycleaner.battery.activity.BatteryActivity;
import com.obtevo.dailycleaner.cooler.CoolerResultActivity;

public final class CoolerToBatteryListener implements View.OnClickListener {
    public final CoolerResultActivity activity;

    public CoolerToBatteryListener(CoolerResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BaseBindingActivity activity = this.activity;
        activity.openActivity(BatteryActivity.class);
        Analytics.getInstance().logEvent("clean_result_2_battery", null);
        // Finishing removes the result screen from the back stack, so pressing back on the battery
        // screen does not return to it.
        activity.finish();
    }
}
