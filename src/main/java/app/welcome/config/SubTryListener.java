/*
 * A remote-config fetch callback that copies the fetched string into the AdManager preference
 * "key_sub_try". An empty value leaves the stored one unchanged. One shared instance is exposed.
 */
package app.welcome.config;

import android.text.TextUtils;

import app.ads.util.AdManager;
import app.ads3.RemoteConfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class SubTryListener implements RemoteConfig.FetchCallback {
    public static final SubTryListener instance = new SubTryListener();

    @Override
    public final void onFetched(String remote_key, FirebaseRemoteConfig remote_val) {
        String value = remote_val.getString(remote_key);
        if (!TextUtils.isEmpty(value))
            AdManager.saveString("key_sub_try", value);
    }
}
