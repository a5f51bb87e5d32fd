/*
 * Click handler that calls PermissionDialogs.dismiss() and then finish() on the activity it holds.
 */
package app.popup;

import android.app.Activity;
import android.view.View;

public final class FinishActivityListener implements View.OnClickListener {
    public final Activity activity;

    public FinishActivityListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PermissionDialogs.dismiss();
        activity.finish();
    }
}
