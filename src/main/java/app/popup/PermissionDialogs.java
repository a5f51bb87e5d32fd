package app.popup;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.obtevo.dailycleaner.dailycleaner.databinding.LayoutNotPermissionBinding;

/**
 * The dialog shown once storage access was refused for good: it sends the user to the app's
 * settings page (result code 34) or closes the screen.
 */
public class PermissionDialogs {
    public static Dialog dialog;
    public static LayoutNotPermissionBinding binding;

    public static void showPermissionRationale(Activity activity) {
        // A dialog left by a screen that is gone is dropped, not dismissed: its window is gone too.
        if (dialog != null && dialog.getOwnerActivity() == activity) {
            dismiss();
        }
        binding = LayoutNotPermissionBinding.inflate(activity.getLayoutInflater());
        binding.yesTv.setOnClickListener(new GrantPermissionListener(binding, activity));
        binding.notTv.setOnClickListener(new FinishActivityListener(activity));
        dialog = new Dialog(activity);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Back from the settings page still without access: both buttons return.
     */
    public static void showStorageDenied() {
        if (binding != null) {
            binding.loadingPb.setVisibility(View.GONE);
            binding.yesTv.setVisibility(View.VISIBLE);
            binding.notTv.setVisibility(View.VISIBLE);
        }
    }

    public static void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
            binding = null;
        }
    }
}
