package app.welcome.config;

import android.text.TextUtils;

import app.ads.util.AdManager;
import app.ads3.RemoteConfig;

import c.e.d.b0.f_2;

public final class CleanBannerFinishListener implements RemoteConfig.FetchCallback {
    public static final CleanBannerFinishListener instance = new CleanBannerFinishListener();

    @Override
    public final void onFetched(String remote_key, f_2 remote_val) {
        String value = remote_val.b(remote_key);
        // An empty value keeps the previously saved key_clean_banner_finish setting instead of
        // overwriting it.
        if (!TextUtils.isEmpty(value))
            AdManager.saveString("key_clean_banner_finish", value);
    }
}
