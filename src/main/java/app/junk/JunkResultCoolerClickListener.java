/*
 * Click handler on the junk result screen that opens the cooler screen, logs a clean_result_2_cpu
 * analytics event and then finishes the result screen.
 */
package app.junk;

import android.view.View;

import com.obtevo.dailycleaner.cooler.CoolerActivity;
import com.obtevo.dailycleaner.junk.JunkResultActivity;

import java.util.Objects;

import app.ads3.Analytics;

public final class JunkResultCoolerClickListener implements View.OnClickListener {
    public final JunkResultActivity activity;

    @Override
    public final void onClick(View view) {
        JunkResultActivity activity = this.activity;
        Objects.requireNonNull(activity);
        activity.openActivity(CoolerActivity.class);
        Analytics.getInstance().logEvent("clean_result_2_cpu", null);
        // Finishing after openActivity means the back button does not return to the result screen.
        activity.finish();
    }

    public JunkResultCoolerClickListener(JunkResultActivity junkResultActivity) {
        this.activity = junkResultActivity;
    }
}
