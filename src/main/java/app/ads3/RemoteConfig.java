/*
 * Keeps one RemoteConfig, created through double-checked locking, whose fetch pulls and activates
 * Firebase Remote Config values and then calls back through FetchCompleteListener. firebaseConfig
 * stays null until the first fetch obtains it.
 */
package app.ads3;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class RemoteConfig {

    public static volatile RemoteConfig instance;

    public FirebaseRemoteConfig firebaseConfig;

    /**
     * The callback runs when the fetch completes, on success or failure.
     */
    public void fetch(String key, final FetchCallback callback) {
      if (firebaseConfig == null) {
        firebaseConfig = FirebaseRemoteConfig.getInstance();
      }
      // The key plays no part in the fetch; it is only handed back to the callback.
      OnCompleteListener remoteConfigCompleteListener = new FetchCompleteListener(this, callback, key);
      firebaseConfig.fetchAndActivate().addOnCompleteListener(remoteConfigCompleteListener);
    }

    public static RemoteConfig getInstance() {
        if (instance == null) {
            synchronized (RemoteConfig.class) {
                if (instance == null) {
                    instance = new RemoteConfig();
                }
            }
        }
        return instance;
    }

    public interface FetchCallback {
        void onFetched(String key, FirebaseRemoteConfig config);
    }
}
