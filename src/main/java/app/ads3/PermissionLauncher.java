/*
 * Runnable that opens PermissionActivity from the held activity with FLAG_ACTIVITY_NEW_TASK, so
 * the launch can be passed to anything that runs a Runnable.
 */
package app.ads3;

import android.app.Activity;
import android.content.Intent;

import com.obtevo.dailycleaner.home.activity.PermissionActivity;

public final class PermissionLauncher implements Runnable {
    public final Activity activity;

    public PermissionLauncher(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Intent intent = new Intent(activity, PermissionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
