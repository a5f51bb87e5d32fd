/*
 * Result-screen button that opens BoosterActivity through the result activity's openActivity, then
 * finishes the result screen so it is not left under the new one.
 */
package app.listener;

import android.view.View;

import com.obtevo.dailycleaner.app.activity.AppsDeleteResultActivity;
import com.obtevo.dailycleaner.booster.activity.BoosterActivity;

public final class AppsDeleteBoosterListener implements View.OnClickListener {
    public final AppsDeleteResultActivity activity;

    public AppsDeleteBoosterListener(AppsDeleteResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.openActivity(BoosterActivity.class);
        activity.finish();
    }
}
