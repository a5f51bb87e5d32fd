/*
 * A remote-config fetch callback that copies the string under the fetched key into the AdManager
 * preference "KEY_CAN_BACK". An empty value leaves any stored one unchanged. One shared instance
 * is exposed.
 */
package app.welcome.config;

import android.text.TextUtils;

import app.ads.util.AdManager;
import app.ads3.RemoteConfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class CanBackListener implements RemoteConfig.FetchCallback {
    public static final CanBackListener instance = new CanBackListener();

    @Override
    public final void onFetched(String remote_key, FirebaseRemoteConfig remote_val) {
        String value = remote_val.getString(remote_key);
        if (!TextUtils.isEmpty(value))
            AdManager.saveString("KEY_CAN_BACK", value);
    }
}
