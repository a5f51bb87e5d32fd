/*
 * Runnable that shows the remove-ad popup on the cooler result screen with the jc string resource
 * as its message, where the native remove handler passes null.
 */
package app.cooler.action;

import android.app.Activity;

import app.popup.RemoveAdPopup;

import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.cooler.CoolerResultActivity;

public final class CoolerWarningTask implements Runnable {
    public final CoolerResultActivity activity;

    public CoolerWarningTask(CoolerResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Activity activity = this.activity;
        new RemoveAdPopup().show(activity, activity.getString(R.string.jc));
    }
}
