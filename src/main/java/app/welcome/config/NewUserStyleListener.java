/*
 * A remote-config fetch callback that parses the fetched string as an int and stores it under
 * "key_new_user_style". StartClickListener reads this key to decide whether to show an
 * interstitial.
 */
package app.welcome.config;

import android.text.TextUtils;

import app.ads.util.AdManager;
import app.ads3.RemoteConfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class NewUserStyleListener implements RemoteConfig.FetchCallback {
    public static final NewUserStyleListener instance = new NewUserStyleListener();

    @Override
    public final void onFetched(String remote_key, FirebaseRemoteConfig remote_val) {
        String value = remote_val.getString(remote_key);
        // 如果读取为空就默认走第三种样式(new_user_style)
        int style = 2;
        if (!TextUtils.isEmpty(value)) {
            try {
                // trim lets " 1 " parse as 1, while text such as "abc" or "1.5" throws, and style
                // 2 is saved.
                style = Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                style = 2;
            }
        }
        AdManager.saveInt("key_new_user_style", style);
    }
}
