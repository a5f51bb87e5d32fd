/*
 * Click handler that closes the cooler result screen by finishing the activity given at
 * construction.
 */
package app.cooler.action;

import android.view.View;

import com.obtevo.dailycleaner.cooler.CoolerResultActivity;

public final class CoolerResultCloseListener implements View.OnClickListener {
    public final CoolerResultActivity activity;

    public CoolerResultCloseListener(CoolerResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
