package app.ads.factory;

import android.util.Log;

import com.mopub.common.SdkInitializationListener;

/**
 * Told when the MoPub SDK has started.
 */
public class SdkInitListener implements SdkInitializationListener {
    @Override
    public void onInitializationFinished() {
        Log.i("AdSdk", "MoPub initialized");
    }
}
