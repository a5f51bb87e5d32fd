package app.battery.scan;

import adsdk.listener.AdListener2;
import adsdk.model.ad.AdapterCore;
import adsdk.model.ad.view.AdView2;

/**
 * Forwards a loaded AdView2 to the current ScanView as a native ad. Other adapter types are
 * ignored, and so is a manager whose callback has been released.
 */
public class ScanAdListener extends AdListener2 {
    public final BatteryScanManager manager;

    public ScanAdListener(BatteryScanManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(AdapterCore adapter) {
        if (adapter instanceof AdView2) {
            AdView2 ad = (AdView2) adapter;
            if (ad != null && this.manager.callback != null) {
                this.manager.callback.showNativeAd(ad);
            }
        }
    }
}
