/*
 * A remote-config fetch callback that copies the fetched string into the AdManager preference
 * "key_float_window". An empty value is ignored, so a previously stored setting stays in place.
 * One shared instance is exposed.
 */
package app.welcome.config;

import android.text.TextUtils;

import app.ads.util.AdManager;
import app.ads3.RemoteConfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class FloatWindowListener implements RemoteConfig.FetchCallback {
    public static final FloatWindowListener instance = new FloatWindowListener();

    @Override
    public final void onFetched(String remote_key, FirebaseRemoteConfig remote_val) {
        String value = remote_val.getString(remote_key);
        if (!TextUtils.isEmpty(value))
            AdManager.saveString("key_float_window", value);
    }
}
