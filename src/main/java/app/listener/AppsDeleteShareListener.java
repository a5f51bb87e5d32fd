/*
 * Tap handler on the delete result screen that logs a "native_remove" analytics event and then
 * shows a RemoveAdPopup over the activity, passing null as the second argument.
 */
package app.listener;

import android.view.View;

import app.ads3.Analytics;
import app.popup.RemoveAdPopup;

import com.obtevo.dailycleaner.app.activity.AppsDeleteResultActivity;

public final class AppsDeleteShareListener implements View.OnClickListener {
    public final AppsDeleteResultActivity activity;

    public AppsDeleteShareListener(AppsDeleteResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Analytics.getInstance().logEvent("native_remove", null);
        new RemoveAdPopup().show(activity, null);
    }
}
