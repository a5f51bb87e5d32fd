package ad.config;

import ad.config.parse.ConfigParser;
import app.net.model.ItemList;
import app.net.model.item.Item;
import app.net.http.HttpClient;
import app.net.http.MainThreadCallback;
import app.net.http.NetworkException;
import app.net.http.ResponseCallback;
import app.net.http.device.DeviceIdentifier;
import app.net.ads.PermissionUtils;
import app.net.ads.UrlBuilder;
import app.base.common.sdk.ads.utils.AdUtils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;


import okhttp3.Call;
import okhttp3.Request;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Holds the parsed ad config in static state, keyed by item id.
 */
public class ConfigManager {
    public static boolean enabled = true;
    public static ItemList cachedConfig;
    public static long lastUpdateTime;
    public static long lastFetchTime;
    public static Context context;

    /**
     * 保存Item
     */
    public static Map<String, Item> configMap = new ConcurrentHashMap<>();

    /**
     * Merges into configMap without clearing it, so ids missing from a new list keep their old
     * Item; a later duplicate id overwrites an earlier one. Null or empty input changes nothing.
     */
    public static synchronized void cacheConfigs(ItemList items){
        if (items == null || items.items == null || items.items.size() == 0) {
            return;
        }
        for (int i = 0; i < items.items.size(); i++) {
            Item item = items.items.get(i);
            configMap.put(item.id, item);
        }
    }

    /**
     * Requires the static context to be set first. Stops when there is no connected network, when
     * disabled, or when the last attempt was under 1000 ms ago.
     */
    public static void fetchConfig() {
        ConnectivityManager con=(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkinfo = null;
        if (con != null) {
            networkinfo = con.getActiveNetworkInfo();
        }

        // 未连接网络，取消配置获取
        if (!(networkinfo != null && networkinfo.getState() == NetworkInfo.State.CONNECTED)){
            return;
        }

        // sdk被禁止，返回
        if (!enabled) {
            return;
        }

        // 一秒内不重复请求
        if (System.currentTimeMillis() - lastFetchTime < 1000) {
            return;
        }

        // Stamped before the request is built, so attempts with an empty URL or a failed request
        // also count toward the one-second limit.
        lastFetchTime = System.currentTimeMillis();

        Map<String, String> authority = new HashMap<>();
        authority.put("a_id", PermissionUtils.configTag);
        authority.put("t_stamp", String.valueOf(System.currentTimeMillis()));

        HttpClient httpClient = HttpClient.getInstance();
        String url = AdUtils.configUrl;

        ResponseCallback responseCallback = new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                ItemList items = null;
                try {
                    final String json = ConfigParser.decryptResponse(response);
                    final JSONObject jsonObject = new JSONObject(json);
                    final int code = jsonObject.getInt("code");

                    // A non-200 code, a parse failure or a thrown exception all fall back to the
                    // locally stored or bundled config.
                    if (code == 200) {
                        items = ConfigParser.parseResult(jsonObject.getJSONArray("result"));
                    }

                    if (items == null) {
                        items = ConfigParser.loadLocalConfig();
                    } else {
                        // Stores the raw response rather than the decrypted JSON, so
                        // loadLocalConfig can decrypt it the same way later.
                        PermissionUtils.prefs.edit().putString("c_c", response).commit();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    items = ConfigParser.loadLocalConfig();
                }

                // Replaced even when null, but configMap keeps its earlier entries in that case.
                cachedConfig = items;
                if (items != null) {
                    cacheConfigs(items);
                }

                lastUpdateTime = System.currentTimeMillis();
            }

            @Override
            public void onFailure(NetworkException e) {
                e.printStackTrace();
            }
        };
        if (!TextUtils.isEmpty(url)) {
            UrlBuilder urlBuilder = new UrlBuilder();
            urlBuilder.setBaseUrl(url);
            for (Map.Entry<String, String> entry : authority.entrySet()) {
                urlBuilder.addParam(entry.getKey(), entry.getValue());
            }
            HashMap<String, String> deviceParams = new HashMap<>();
            String deviceInfo = new DeviceIdentifier().build(deviceParams);
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(urlBuilder.toString());
            requestBuilder.header("Connection", "close");
            String encryptedInfo = PermissionUtils.encryptDes(deviceInfo);
            // An empty header is sent when encryption yields null.
            requestBuilder.header("data", encryptedInfo == null ? "" : encryptedInfo);
            Request request = requestBuilder.build();
            Call call = httpClient.client.newCall(request);
            MainThreadCallback callback = new MainThreadCallback(httpClient, responseCallback);
            call.enqueue(callback);
        }
    }

    /**
     * Item ids are stored as strings, so position 3 looks up "3".
     */
    public static Item getItem(int position) {
        return configMap.get(String.valueOf(position));
    }
}
