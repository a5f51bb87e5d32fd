package app.welcome.config;

import app.ads.util.AdManager;
import app.ads3.RemoteConfig;

import c.e.d.b0.f_2;

public final class GrantUsageListener implements RemoteConfig.FetchCallback {
    public static final GrantUsageListener instance = new GrantUsageListener();

    @Override
    public final void onFetched(String remote_key, f_2 remote_val) {
        // The numeric value is narrowed to int and saved every time, with no fallback.
        AdManager.saveInt("key_grant_usage", (int) remote_val.a(remote_key));
    }
}
