/*
 * Logs analytics events through a single lazily created Analytics object whose constructor binds
 * the static FirebaseAnalytics handle to the application instance.
 */
package app.ads3;

import android.os.Bundle;

import com.obtevo.dailycleaner.CleanerApplication;
import com.google.firebase.analytics.FirebaseAnalytics;

public class Analytics {
    public static volatile Analytics instance;
    public static FirebaseAnalytics firebase;

    public Analytics() {
        firebase = FirebaseAnalytics.getInstance(CleanerApplication.instance);
    }

    public void logEvent(String event, Bundle param) {
        // A null bundle becomes an empty one, so callers may pass null.
        if (null == param) {
            param = new Bundle();
        }
        firebase.logEvent(event, param);
    }

    public static Analytics getInstance() {
        if (instance == null) {
            instance = new Analytics();
        }
        return instance;
    }

}
