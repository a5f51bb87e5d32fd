/*
 * A remote-config fetch callback that stores the fetched long under "key_tip_window_time" with no
 * checks, so a missing or non-numeric value stores 0.
 */
package app.welcome.config;

import app.ads.util.AdManager;
import app.ads3.RemoteConfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class TipWindowTimeListener implements RemoteConfig.FetchCallback {
    public static final TipWindowTimeListener instance = new TipWindowTimeListener();

    @Override
    public final void onFetched(String remote_key, FirebaseRemoteConfig remote_val) {
        AdManager.saveLong("key_tip_window_time", remote_val.getLong(remote_key));
    }
}
