package ads.mediation.core.listener;

import ads.mediation.core.model.ad.AdAdapter;

/**
 * Receives the outcome of one ad request. Callers override only what they need.
 */
public class AdListener2 {

    public void onAdLoaded(AdAdapter ad) {
    }

    public void onAdClosed() {
    }

    /**
     * No candidate of the slot filled.
     */
    public void onNoFill() {
    }
}
