package ads.mediation.core.model.ad.adapter;

import android.app.Activity;

import ads.mediation.core.model.ad.AdAdapter;
import app.ads.config.AdConfig;

/**
 * A loaded ad that covers the screen (interstitial or full-screen native).
 */
public abstract class AdapterCore extends AdAdapter {

    public AdapterCore(AdConfig adConfig) {
        super(adConfig);
    }

    public abstract void show(Activity activity);
}
