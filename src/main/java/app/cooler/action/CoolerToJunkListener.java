/*
 * Click handler on the cooler result screen that opens the junk screen, logs clean_result_2_junk
 * and then finishes the result screen.
 */
package app.cooler.action;

import android.view.View;

import app.ads3.Analytics;
import app.base.BaseBindingActivity;

import com.obtevo.dailycleaner.cooler.CoolerResultActivity;
import com.obtevo.dailycleaner.junk.JunkActivity;

public final class CoolerToJunkListener implements View.OnClickListener {
    public final CoolerResultActivity activity;

    public CoolerToJunkListener(CoolerResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BaseBindingActivity activity = this.activity;
        activity.openActivity(JunkActivity.class);
        Analytics.getInstance().logEvent("clean_result_2_junk", null);
        // Finishing removes the result screen from the back stack, so pressing back on the junk
        // screen does not return to it.
        activity.finish();
    }
}
