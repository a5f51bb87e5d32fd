/*
 * Passes a finished Remote Config fetch to a FetchCallback, along with the key that was given to
 * fetch.
 */
package app.ads3;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class FetchCompleteListener implements OnCompleteListener {
    public final RemoteConfig config;
    public final RemoteConfig.FetchCallback callback;
    public final String key;

    public FetchCompleteListener(RemoteConfig config, RemoteConfig.FetchCallback callback, String key) {
        this.config = config;
        this.callback = callback;
        this.key = key;
    }

    @Override
    public final void onComplete(Task task) {
        // The task result is not read; with a null callback, completion does nothing.
        if (callback != null) {
            callback.onFetched(key, config.firebaseConfig);
        }
    }
}
