/*
 * Starts the grant-permission flow from the not-permission layout. A tap swaps the two answer
 * texts for a progress bar. It then opens this app's system details settings page and logs
 * "Grant_Storage".
 */
package app.popup;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.obtevo.dailycleaner.dailycleaner.databinding.LayoutNotPermissionBinding;

import app.ads3.Analytics;

public final class GrantPermissionListener implements View.OnClickListener {
    public final LayoutNotPermissionBinding binding;
    public final Activity activity;

    public GrantPermissionListener(LayoutNotPermissionBinding binding, Activity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        binding.notTv.setVisibility(View.GONE);
        binding.yesTv.setVisibility(View.GONE);
        binding.loadingPb.setVisibility(View.VISIBLE);
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        // Request code 34 is the value the activity's onActivityResult sees when the user returns
        // from settings; the progress bar stays visible until other code changes it.
        activity.startActivityForResult(intent, 34);
        Analytics.getInstance().logEvent("Grant_Storage", null);
    }
}
