package app.booster.clean;

import adsdk.core.ad.AdAdapter;
import adsdk.core.ad.type.AdView2;
import adsdk.listener.AdListener2;

/**
 * Forwards only AdView2 ads to the view; other types, or no view, are ignored.
 */
public class CleanResultListener extends AdListener2 {
    public final CleanManager manager;

    public CleanResultListener(CleanManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(AdAdapter adapter) {
        if (adapter instanceof AdView2) {
            AdView2 adView = (AdView2) adapter;
            if (adView != null && manager.view != null) {
                manager.view.onAdEvent(adView);
            }
        }
    }
}
