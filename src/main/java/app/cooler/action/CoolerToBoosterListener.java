/*
 * Click handler on the cooler result screen that opens the booster screen, logs
 * clean_result_2_speed and then finishes the result screen.
 */
package app.cooler.action;

import android.view.View;

import app.ads3.Analytics;
import app.base.BaseBindingActivity;

import com.obtevo.dailycleaner.booster.activity.BoosterActivity;
import com.obtevo.dailycleaner.cooler.CoolerResultActivity;

public final class CoolerToBoosterListener implements View.OnClickListener {
    public final CoolerResultActivity activity;

    public CoolerToBoosterListener(CoolerResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BaseBindingActivity activity = this.activity;
        activity.openActivity(BoosterActivity.class);
        Analytics.getInstance().logEvent("clean_result_2_speed", null);
        // Finishing removes the result screen from the back stack, so pressing back on the booster
        // screen does not return to it.
        activity.finish();
    }
}
