/*
 * Builds and shows a full-screen subscription prompt over the activity. show first checks that the
 * activity is still alive, then logs the impression. It sets isTrial when the device's country
 * code appears in the comma-separated key_sub_try setting, and picks the button text from that
 * flag. Finally it wires the free button, the watch-ad row and the close icon to their listeners.
 * FreeTrialClickListener reads isTrial back from this instance when clicked, so the flag is state
 * shared between the popup and its button.
 */
package app.popup;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.dailycleaner.databinding.LayoutCleanFreeVipBinding;

import java.util.Locale;

import app.ads.util.AdManager;
import app.ads3.Analytics;

public class FreeVipPopup {
    /**
     * Once set to true, nothing here resets it, so later show calls on the same instance keep the
     * trial path.
     */
    public boolean isTrial = false;
    public final String countryCode = Locale.getDefault().getCountry();

    public void show(Activity activity, WatchAdCallback watchAdCallback) {
        // A finishing or destroyed activity cannot host a window, so nothing is logged or shown.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        Analytics.getInstance().logEvent("subguide_show", null);
        // key_sub_try 为逗号分隔的国家代码列表
        String key_sub_try = AdManager.getString("key_sub_try");
        // Example: country "BR" and key_sub_try "US,BR" split into ["US","BR"], and the second
        // entry matches. The comparison is exact and case-sensitive, and entries are not trimmed.
        // An empty setting or empty country leaves isTrial false.
        if (!TextUtils.isEmpty(key_sub_try) && !TextUtils.isEmpty(countryCode)) {
            String[] split = key_sub_try.split(",");
            for (String str : split) {
                if (countryCode.equals(str)) {
                    isTrial = true;
                    break;
                }
            }
        }
        LayoutCleanFreeVipBinding binding = LayoutCleanFreeVipBinding.inflate(LayoutInflater.from(activity));
        // The trial case keeps the layout's own button text; otherwise R.string.im replaces it.
        if (!isTrial) {
            binding.freeBtn.setText(activity.getString(R.string.im));
        }
        PopupWindow popupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        binding.freeBtn.setOnClickListener(new FreeTrialClickListener(this, activity, popupWindow));
        binding.watchAdLayout.setOnClickListener(new WatchAdClickListener(watchAdCallback));
        binding.closeIv.setOnClickListener(new PopupDismissListener(popupWindow));
        popupWindow.setAnimationStyle(R.style.tp);
        popupWindow.setTouchable(true);
        // Focusable lets the popup take key input such as back; both dimensions are MATCH_PARENT,
        // so it covers the screen.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(binding.getRoot(), Gravity.TOP | Gravity.END, 0, 0);
    }

    public interface WatchAdCallback {
        void onWatchAdClicked();
    }
}
