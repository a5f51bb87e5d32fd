/*
 * Click handler on the cooler result screen. It logs a native_remove analytics event with no
 * parameters, then shows the remove-ad popup with a null message argument.
 */
package app.cooler.action;

import android.view.View;

import app.ads3.Analytics;
import app.popup.RemoveAdPopup;

import com.obtevo.dailycleaner.cooler.CoolerResultActivity;

public final class CoolerNativeRemoveListener implements View.OnClickListener {
    public final CoolerResultActivity activity;

    public CoolerNativeRemoveListener(CoolerResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CoolerResultActivity activity = this.activity;
        Analytics.getInstance().logEvent("native_remove", null);
        new RemoveAdPopup().show(activity, null);
    }
}
