/*
 * Click handler that closes the cooler screen by finishing the activity given at construction.
 */
package app.cooler.action;

import android.view.View;

import com.obtevo.dailycleaner.cooler.CoolerActivity;

public final class CoolerCloseListener implements View.OnClickListener {
    public final CoolerActivity activity;

    public CoolerCloseListener(CoolerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
