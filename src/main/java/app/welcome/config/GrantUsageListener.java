/*
 * A remote-config fetch callback that stores the fetched long as the int preference
 * "key_grant_usage". The cast keeps only the low 32 bits, so out-of-range values wrap.
 */
package app.welcome.config;

import app.ads.util.AdManager;
import app.ads3.RemoteConfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class GrantUsageListener implements RemoteConfig.FetchCallback {
    public static final GrantUsageListener instance = new GrantUsageListener();

    @Override
    public final void onFetched(String remote_key, FirebaseRemoteConfig remote_val) {
        AdManager.saveInt("key_grant_usage", (int) remote_val.getLong(remote_key));
    }
}
