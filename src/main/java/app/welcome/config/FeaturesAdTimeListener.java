/*
 * A remote-config fetch callback that saves the fetched string as the AdManager preference
 * "key_features_ad_time". An empty remote value is skipped, keeping whatever was stored before.
 * One shared instance is exposed.
 */
package app.welcome.config;

import android.text.TextUtils;

import app.ads.util.AdManager;
import app.ads3.RemoteConfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class FeaturesAdTimeListener implements RemoteConfig.FetchCallback {
    public static final FeaturesAdTimeListener instance = new FeaturesAdTimeListener();

    @Override
    public final void onFetched(String remote_key, FirebaseRemoteConfig remote_val) {
        String value = remote_val.getString(remote_key);
        if (!TextUtils.isEmpty(value))
            AdManager.saveString("key_features_ad_time", value);
    }
}
