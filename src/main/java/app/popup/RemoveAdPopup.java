/*
 * Shows a full-screen remove-ads prompt whose message can be overridden by the caller. It returns
 * early for a finishing or destroyed activity. Like FreeVipPopup, it sets isTrial when the
 * device's country code is one of the comma-separated key_sub_try entries, and uses that flag to
 * choose the button text. RemoveAdVipListener reads isTrial from this instance when clicked. Taps
 * on the cancel text or on the root dismiss the popup.
 */
package app.popup;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.dailycleaner.databinding.LayoutRemoveAdBinding;

import java.util.Locale;

import app.ads.util.AdManager;

public class RemoveAdPopup {
    /**
     * Only ever set to true here and never cleared, so it stays true across later show calls on
     * the same instance.
     */
    public boolean isTrial = false;
    public final String countryCode = Locale.getDefault().getCountry();

    public void show(Activity activity, String msg) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        LayoutRemoveAdBinding binding = LayoutRemoveAdBinding.inflate(LayoutInflater.from(activity));
        // A null or empty msg keeps the message text from the layout.
        if (!TextUtils.isEmpty(msg)) {
            binding.msgTv.setText(msg);
        }
        PopupWindow popupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        String key_sub_try = AdManager.getString("key_sub_try");
        // Example: country "US" with key_sub_try "US" matches; "us" or " US" would not, because
        // entries are compared exactly and not trimmed.
        if (!TextUtils.isEmpty(key_sub_try) && !TextUtils.isEmpty(countryCode)) {
            String[] split = key_sub_try.split(",");
            for (String str : split) {
                if (countryCode.equals(str)) {
                    isTrial = true;
                    break;
                }
            }
        }
        if (!isTrial) {
            binding.freeBtn.setText(activity.getString(R.string.im));
        }
        binding.freeBtn.setOnClickListener(new RemoveAdVipListener(this, activity, popupWindow));
        binding.cancelTv.setOnClickListener(new CancelDismissListener(popupWindow));
        // The root fills the screen, so tapping any area without its own click listener closes the
        // popup.
        binding.getRoot().setOnClickListener(new MaskDismissListener(popupWindow));
        popupWindow.setAnimationStyle(R.style.tp);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(binding.getRoot(), Gravity.TOP | Gravity.END, 0, 0);
    }
}
