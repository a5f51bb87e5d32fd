/*
 * Passes a loaded banner to the booster screen. When the loaded adapter is an AdView2 and the
 * manager has a view, it calls showBanner; other ad types are ignored.
 */
package app.booster.clean;

import ads.mediation.core.model.ad.AdAdapter;
import ads.mediation.core.model.ad.view.AdView2;
import ads.mediation.core.listener.AdListener2;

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
                manager.view.showBanner(adView);
            }
        }
    }
}
