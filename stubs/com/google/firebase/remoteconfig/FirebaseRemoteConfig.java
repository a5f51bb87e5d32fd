/*
 * Stand-in for Firebase Remote Config (the Firebase service is not reachable here). There is no
 * server to fetch from: a fetch fails, and every key reads as unset, the values Firebase gives a
 * key that has neither a fetched nor a default value ("" and 0).
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

import java.io.IOException;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Boolean> fetchAndActivate() {
        return Task.forException(new IOException("no remote config server"));
    }

    public String getString(String key) {
        return "";
    }

    public long getLong(String key) {
        return 0L;
    }
}
