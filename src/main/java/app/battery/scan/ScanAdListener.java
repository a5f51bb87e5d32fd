package app.battery.scan;

import ads.mediation.core.listener.AdListener2;
import ads.mediation.core.model.ad.AdAdapter;
import ads.mediation.core.model.ad.view.AdView2;

/**
 * Forwards a loaded AdView2 to the current ScanView as a banner. Other adapter types are
 * ignored, and so is a manager whose callback has been released.
 */
public class ScanAdListener extends AdListener2 {
    public final BatteryScanManager manager;

    public ScanAdListener(BatteryScanManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(AdAdapter adapter) {
        if (adapter instanceof AdView2) {
            AdView2 ad = (AdView2) adapter;
            if (ad != null && this.manager.callback != null) {
                this.manager.callback.showBanner(ad);
            }
        }
    }
}
