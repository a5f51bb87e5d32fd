/*
 * A remote-config fetch callback that copies the fetched string into the AdManager preference
 * "key_sub_gui_times". An empty remote value is ignored, so an earlier stored value is kept. One
 * shared instance is exposed.
 */
package app.welcome.config;

import android.text.TextUtils;

import app.ads.util.AdManager;
import app.ads3.RemoteConfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class SubGuiTimesListener implements RemoteConfig.FetchCallback {
    public static final SubGuiTimesListener instance = new SubGuiTimesListener();

    @Override
    public final void onFetched(String remote_key, FirebaseRemoteConfig remote_val) {
        String value = remote_val.getString(remote_key);
        if (!TextUtils.isEmpty(value))
            AdManager.saveString("key_sub_gui_times", value);
    }
}
