/*
 * A remote-config fetch callback that stores the fetched string lowercased under
 * "key_firebase_clean_interval_time". Unlike the sibling listeners there is no empty check, so an
 * empty remote value overwrites any earlier one.
 */
package app.welcome.config;

import app.ads.util.AdManager;
import app.ads3.RemoteConfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class FirebaseCleanIntervalListener implements RemoteConfig.FetchCallback {
    public static final FirebaseCleanIntervalListener instance = new FirebaseCleanIntervalListener();

    @Override
    public final void onFetched(String remote_key, FirebaseRemoteConfig remote_val) {
        String value = remote_val.getString(remote_key);
        AdManager.saveString("key_firebase_clean_interval_time", value.toLowerCase());
    }
}
