package ads.mediation.core.model.ad;

import android.app.Activity;
import android.view.View;

import app.ads.callback.AdEventCallback;
import app.ads.config.AdConfig;

/**
 * One ad of one network, as AdController loads it.
 */
public abstract class AdAdapter {

    public AdConfig adConfig;

    /**
     * Set by AdController before loadAd, so every event of the load reaches it.
     */
    public AdEventCallback callback;

    /**
     * The ad's view once the adapter has made one (banner, native card or full-screen layout).
     */
    public View view;

    public AdAdapter(AdConfig adConfig) {
        this.adConfig = adConfig;
    }

    /**
     * Starts the request; its outcome reaches callback. An ad with nothing to load does nothing.
     */
    public void loadAd(Activity activity) {
    }

    /**
     * Frees the ad. Nothing more is reported after it.
     */
    public void release() {
        callback = null;
        view = null;
    }
}
