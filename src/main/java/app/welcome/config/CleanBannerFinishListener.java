/*
 * A remote-config fetch callback that copies the fetched string into the AdManager preference
 * "key_clean_banner_finish". An empty remote value is ignored, so an earlier stored value
 * survives. One shared instance is exposed.
 */
package app.welcome.config;

import android.text.TextUtils;

import app.ads.util.AdManager;
import app.ads3.RemoteConfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class CleanBannerFinishListener implements RemoteConfig.FetchCallback {
    public static final CleanBannerFinishListener instance = new CleanBannerFinishListener();

    @Override
    public final void onFetched(String remote_key, FirebaseRemoteConfig remote_val) {
        String value = remote_val.getString(remote_key);
        if (!TextUtils.isEmpty(value))
            AdManager.saveString("key_clean_banner_finish", value);
    }
}
