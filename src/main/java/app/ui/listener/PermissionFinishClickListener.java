/*
 * Click handler that closes the permission screen by calling finish on the activity it holds; the
 * clicked view is ignored.
 */
package app.ui.listener;

import android.view.View;

import com.obtevo.dailycleaner.home.activity.PermissionActivity;

public final class PermissionFinishClickListener implements View.OnClickListener {
    public final PermissionActivity activity;

    public PermissionFinishClickListener(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
