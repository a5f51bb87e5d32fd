/*
 * A remote-config fetch callback that parses the fetched string into the int preference
 * "key_scan_time". Empty values change nothing, and values that cannot be parsed store 4000.
 */
package app.welcome.config;

import android.text.TextUtils;

import app.ads.util.AdManager;
import app.ads3.RemoteConfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class ScanTimeListener implements RemoteConfig.FetchCallback {
    public static final ScanTimeListener instance = new ScanTimeListener();

    @Override
    public final void onFetched(String remote_key, FirebaseRemoteConfig remote_val) {
        String value = remote_val.getString(remote_key);
        if (!TextUtils.isEmpty(value)) {
            try {
                // No trim is done here, so " 3000" fails to parse and 4000 is stored instead.
                AdManager.saveInt("key_scan_time", Integer.valueOf(value));
            } catch (Exception e) {
                // 解析失败时保存默认值
                AdManager.saveInt("key_scan_time", 4000);
                e.printStackTrace();
            }
        }
    }
}
