/*
 * A remote-config fetch callback that stores the fetched long as the int preference "Last_Hour".
 */
package app.welcome.config;

import app.ads.util.AdManager;
import app.ads3.RemoteConfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class LastHourListener implements RemoteConfig.FetchCallback {
    public static final LastHourListener instance = new LastHourListener();

    @Override
    public final void onFetched(String remote_key, FirebaseRemoteConfig remote_val) {
        long l = remote_val.getLong(remote_key);
        // Zero or negative values fall back to 8; getLong also gives 0 when the key holds no
        // number, so a missing value stores 8.
        if (l <= 0)
            AdManager.saveInt("Last_Hour", 8);
        else
            AdManager.saveInt("Last_Hour", (int) l);
    }
}
