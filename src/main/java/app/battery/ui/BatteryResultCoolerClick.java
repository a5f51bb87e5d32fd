package app.battery.ui;

import android.content.Intent;
import android.view.View;

import app.ads3.Analytics;

import com.obtevo.dailycleaner.battery.activity.BatteryResultActivity;
import com.obtevo.dailycleaner.cooler.CoolerActivity;

/**
 * Opens CoolerActivity with a plain Intent and calls applyTransition() by hand. It then logs
 * clean_result_2_cpu and finishes the result screen.
 */
public final class BatteryResultCoolerClick implements View.OnClickListener {
    public final BatteryResultActivity resultActivity;

    public BatteryResultCoolerClick(BatteryResultActivity resultActivity) {
        this.resultActivity = resultActivity;
    }

    @Override
    public final void onClick(View view) {
        BatteryResultActivity activity = this.resultActivity;
        activity.startActivity(new Intent(activity, CoolerActivity.class));
        activity.applyTransition();
        Analytics.getInstance().logEvent("clean_result_2_cpu", null);
        activity.finish();
    }
}
