package analytics.event;

import app.net.http.DirectCallback;
import app.net.http.HttpClient;
import app.net.http.device.DeviceIdentifier;
import app.net.ads.PermissionUtils;
import app.net.ads.UrlBuilder;
import app.base.common.sdk.ads.utils.AdUtils;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Records activity events in SQLite and uploads them in batches.
 */
public class EventTracker {

    public static EventTracker instance;

    public static EventTracker getInstance() {
        if (instance == null) {
            synchronized (EventTracker.class) {
                if (instance == null) {
                    instance = new EventTracker();
                }
            }
        }
        return instance;
    }

    public void trackActivity(Activity activity) {
        if (activity == null) {
            return;
        }

        String name = activity.getClass().getName();
        // Stored in seconds, not milliseconds.
        long time = System.currentTimeMillis() / 1000;

        EventDbHelper dbHelper = EventDbHelper.getInstance();
        try {
            if (dbHelper.db == null) {
                dbHelper.db = dbHelper.getWritableDatabase();
            }
            ContentValues values = new ContentValues();
            values.put("event_action_type", "event");
            values.put("event_action", "active");
            values.put("event_name", name);
            values.put("create_time", time);
            dbHelper.db.insert("app_event", null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Upload is attempted after every insert; the ten-minute limit in uploadEvents decides
        // whether it goes out.
        uploadEvents();
    }

    public void uploadEvents() {
        // 十分钟内只上传一次
        if (Math.abs(System.currentTimeMillis() - PermissionUtils.prefs.getLong("l_t_l", 0)) < 10 * 60 * 1000) {
            return;
        }
        EventDbHelper dbHelper = EventDbHelper.getInstance();
        ArrayList<EventRecord> events = new ArrayList<>();
        Cursor cursor = null;
        try {
            if (dbHelper.db == null) {
                dbHelper.db = dbHelper.getWritableDatabase();
            }
            // Sends only the newest 200 rows; older rows wait until later uploads delete the newer
            // ones.
            cursor = dbHelper.db.rawQuery("SELECT * FROM app_event  ORDER BY _id DESC LIMIT 200", null);
            while (cursor.moveToNext()) {
                long id = cursor.getLong(cursor.getColumnIndex("_id"));
                String name = cursor.getString(cursor.getColumnIndex("event_name"));
                String action = cursor.getString(cursor.getColumnIndex("event_action"));
                String type = cursor.getString(cursor.getColumnIndex("event_action_type"));
                long time = cursor.getLong(cursor.getColumnIndex("create_time"));
                EventRecord record = new EventRecord(type, action, name, time);
                record.id = id;
                events.add(record);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e2) {
                    // ignore
                }
            }
        }
        JSONArray arr = new JSONArray();
        for (EventRecord record : events) {
            try {
                JSONObject obj = new JSONObject();
                obj.put("e_name", record.name);
                obj.put("e_action", record.action);
                obj.put("e_cate", record.type);
                obj.put("e_stamp", record.time);
                arr.put(obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        // With no rows, the body is "[]" and the request is still sent.
        String data = PermissionUtils.encryptDes(arr.toString());
        Map<String, String> authority = new HashMap<>();
        authority.put("a_id", PermissionUtils.configTag);
        authority.put("t_stamp", String.valueOf(System.currentTimeMillis()));
        authority.put("d_type", "n");

        HttpClient httpClient = HttpClient.getInstance();
        String url = AdUtils.eventUrl;
        EventInsertCallback callback = new EventInsertCallback(events);
        if (!TextUtils.isEmpty(url)) {
            UrlBuilder urlBuilder = new UrlBuilder();
            urlBuilder.setBaseUrl(url);
            for (Map.Entry<String, String> entry : authority.entrySet()) {
                urlBuilder.addParam(entry.getKey(), entry.getValue());
            }
            HashMap<String, String> deviceParams = new HashMap<>();
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(urlBuilder.toString());
            String deviceInfo = new DeviceIdentifier().build(deviceParams);
            requestBuilder.header("Connection", "close");
            String encryptedInfo = PermissionUtils.encryptDes(deviceInfo);
            requestBuilder.header("data", encryptedInfo == null ? "" : encryptedInfo);
            // Without a key encryptDes gives null, and the rows go as plain JSON.
            requestBuilder.method("POST", RequestBody.create(null, (data == null ? arr.toString() : data).getBytes()));
            Request request = requestBuilder.build();
            Call call = httpClient.client.newCall(request);
            DirectCallback directCallback = new DirectCallback(httpClient, callback);
            call.enqueue(directCallback);
        }

        // Written even when the URL is empty or the request later fails, so the next try waits
        // another ten minutes.
        PermissionUtils.putLongPref("l_t_l", System.currentTimeMillis());
    }

}
