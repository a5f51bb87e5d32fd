package ad.config.parse;

import app.net.model.ItemList;
import app.net.model.item.AdItem;
import app.net.model.item.Group;
import app.net.model.item.Item;
import app.net.ads.PermissionUtils;
import app.base.common.sdk.ads.utils.AdUtils;

import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigParser {

    /**
     * Returns null on any exception, including a null array, so one bad entry discards the whole
     * list. Entries that are not objects are skipped.
     */
    public static ItemList parseResult(JSONArray result) {
        try {
            ItemList mItemList = new ItemList();
            ArrayList<Item> items = new ArrayList<Item>();
            JSONObject json;

            for (int i = 0; i < result.length(); i++) {
                json = result.optJSONObject(i);
                if (json == null) {
                    continue;
                }

                items.add(ConfigParser.parseItem(json));
            }
            mItemList.items = items;

            return mItemList;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Missing fields fall back to org.json defaults: "" for strings, 0 for ints and NaN for
     * "interval".
     */
    public static Item parseItem(JSONObject json) {
        Item item = new Item();
        //解析json得到各个属性
        String itemId = json.optString("id");
        item.id = itemId;
        JSONArray jsonArray = json.optJSONArray("group");

        int lock = json.optInt("lock");
        int inLock = json.optInt("in_lock");
        String area = json.optString("area");
        int areaChance = json.optInt("area_chance");
        int delay = json.optInt("delay");
        int max = json.optInt("max");
        double interval = json.optDouble("interval");
        int max_show = json.optInt("max_show");
        int max_click = json.optInt("max_click");

        if (jsonArray != null) {
            ArrayList<Group> groups = new ArrayList<Group>();
            for (int i = 0; i < jsonArray.length(); i++) {
                Group group = new Group();
                // A group or ad entry that is not an object yields null here and throws, which
                // parseResult turns into a null list.
                JSONObject jsonObject = jsonArray.optJSONObject(i);

                JSONArray jsonArray_ads = jsonObject.optJSONArray("ads");
                int chance = jsonObject.optInt("chance");

                group.chance = chance;
                if (jsonArray_ads != null) {
                    ArrayList<AdItem> adItems = new ArrayList<AdItem>();
                    for (int j = 0; j < jsonArray_ads.length(); j++) {
                        AdItem adItem = new AdItem();
                        // Item-level lock and area settings are copied into every AdItem of every
                        // group.
                        adItem.placementId = itemId;
                        adItem.frozenTime = lock;
                        adItem.inLock = inLock;
                        adItem.clickAreaText = area;
                        adItem.clickAreaChance = areaChance;
                        JSONObject json_ads = jsonArray_ads.optJSONObject(j);
                        //解析group中的各个属性
                        adItem.format = json_ads.optString("type");
                        adItem.network = json_ads.optString("platform");
                        adItem.sizeType = json_ads.optString("size");
                        adItem.adUnitId = json_ads.optString("id");
                        adItem.layoutStyle = json_ads.optInt("layout_style");
                        adItems.add(adItem);
                    }
                    group.entries = adItems;
                }
                groups.add(group);
            }
            item.groups = groups;
        }

        // Mapping: max_show to maxShowCount, max_click to maxClickCount, delay to ratio, max to count, interval
        // to offset.
        item.maxShowCount = max_show;
        item.maxClickCount = max_click;
        item.delayHours = delay;
        item.maxCount = max;
        item.intervalHours = interval;

        return item;
    }

    /**
     * If decryption throws, the input is returned unchanged, so plain JSON also parses.
     */
    public static synchronized String decryptResponse(String response) {
        try {
            response = AdUtils.decrypt(response, AdUtils.getKey());
        } catch (Exception e) {
            // ignore
        }
        return response;
    }

    /**
     * Prefers the response saved under "c_c"; only when that is empty does it read the bundled
     * asset named by PermissionUtils.configTag.
     */
    public static ItemList loadLocalConfig() {
        String response = PermissionUtils.getStringPref("c_c", "");
        if (TextUtils.isEmpty(response)) {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            BufferedInputStream inputStream = null;
            try {
                inputStream = new BufferedInputStream(AdUtils.context.getAssets().open(PermissionUtils.configTag));
                byte[] buffer = new byte[4096];
                int len;
                // Stops on the first read returning 0 or -1.
                while ((len = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, len);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (inputStream != null){
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        // ignore
                    }
                }
            }
            response = outputStream.toString();
            if (!TextUtils.isEmpty(response)) {
                // Saved so later calls read the preference instead of the asset.
                PermissionUtils.prefs.edit().putString("c_c", response).commit();
            }
        }
        if (!TextUtils.isEmpty(response)) {
            final String json;
            try {
                json = ConfigParser.decryptResponse(response);
                final JSONObject jsonObject = new JSONObject(json);
                final int code = jsonObject.getInt("code");
                if (code == 200) {
                    // optJSONArray returns null for a missing "result", and parseResult then
                    // returns null.
                    return parseResult(jsonObject.optJSONArray("result"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
