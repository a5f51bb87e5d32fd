/*
 * Stand-in for Firebase Remote Config (the Firebase service is not reachable here). A fetch gets
 * the key/value JSON object from the app's setting remote_config_url (the replacement server in
 * stubs/server answers it) off the main thread and activates it. The activated values are kept on
 * the device, as Firebase keeps them, so a failed fetch leaves the last ones; a key without a value
 * reads as "" and 0, as in Firebase.
 */
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private final Executor executor = Executors.newSingleThreadExecutor();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Boolean> fetchAndActivate() {
        Context context = FirebaseApp.getInstance().getApplicationContext();
        String url = context.getString(context.getResources().getIdentifier("remote_config_url", "string",
                context.getPackageName()));
        return Tasks.call(executor, () -> {
            try (InputStream in = new URL(url).openStream()) {
                JSONObject values = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                activated(context).edit().putString("values", values.toString()).commit();
            }
            return true;
        });
    }

    public String getString(String key) {
        return values().optString(key, "");
    }

    public long getLong(String key) {
        return values().optLong(key, 0L);
    }

    private static SharedPreferences activated(Context context) {
        return context.getSharedPreferences("frc_activate", Context.MODE_PRIVATE);
    }

    private static JSONObject values() {
        try {
            return new JSONObject(activated(FirebaseApp.getInstance().getApplicationContext()).getString("values", "{}"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
