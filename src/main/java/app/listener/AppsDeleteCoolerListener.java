/*
 * Result-screen button that opens CoolerActivity through openActivity, then finishes the result
 * screen so it is not left under the new one.
 */
package app.listener;

import android.view.View;

import com.obtevo.dailycleaner.app.activity.AppsDeleteResultActivity;
import com.obtevo.dailycleaner.cooler.CoolerActivity;

public final class AppsDeleteCoolerListener implements View.OnClickListener {
    public final AppsDeleteResultActivity activity;

    public AppsDeleteCoolerListener(AppsDeleteResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.openActivity(CoolerActivity.class);
        activity.finish();
    }
}
