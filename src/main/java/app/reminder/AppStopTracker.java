package app.reminder;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.ads.util.AdManager;

/**
 * Stores key_app_stop_time when the last started screen of the app stops, i.e. when the app goes
 * to the background; the alerts keep quiet for 6 minutes after it.
 */
public class AppStopTracker implements Application.ActivityLifecycleCallbacks {
    public int startedCount;

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        if (startedCount == 0) {
            AdManager.saveLong("key_app_stop_time", System.currentTimeMillis());
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
