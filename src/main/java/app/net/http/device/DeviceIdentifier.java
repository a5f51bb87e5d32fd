package app.net.http.device;

import java.util.HashMap;

import org.json.JSONObject;

import app.base.common.sdk.ads.utils.AdUtils;
import app.net.ads.PermissionUtils;

/**
 * The device facts sent (encrypted) with each request, as JSON.
 */
public class DeviceIdentifier {

    /**
     * Adds the facts AdManager.initSdks and StartupThread gathered to params and returns them
     * all as a JSON object, e.g. {"pkg":"com.obtevo.dailycleaner","lang":"en-US",...}.
     */
    public String build(HashMap<String, String> params) {
        if (AdUtils.application != null) {
            params.put("pkg", AdUtils.application.getPackageName());
        }
        params.put("app_key", AdUtils.appKey);
        params.put("v_name", PermissionUtils.versionName);
        params.put("v_code", String.valueOf(PermissionUtils.versionCode));
        params.put("screen", PermissionUtils.screenSize);
        params.put("operator", PermissionUtils.simOperator);
        params.put("lang", PermissionUtils.locale);
        params.put("tz", String.valueOf(PermissionUtils.timeZoneOffset));
        params.put("d_id", PermissionUtils.androidId);
        params.put("channel", PermissionUtils.channelName);
        return new JSONObject(params).toString();
    }
}
