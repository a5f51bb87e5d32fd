package app.welcome.config;

import android.text.TextUtils;

import app.ads.util.AdManager;
import app.ads3.RemoteConfig;

import c.e.d.b0.f_2;

public final class SubGuiTimesListener implements RemoteConfig.FetchCallback {
    public static final SubGuiTimesListener instance = new SubGuiTimesListener();

    @Override
    public final void onFetched(String remote_key, f_2 remote_val) {
        String value = remote_val.b(remote_key);
        // An empty value keeps the earlier key_sub_gui_times setting rather than overwriting it.
        if (!TextUtils.isEmpty(value))
            AdManager.saveString("key_sub_gui_times", value);
    }
}
