package app.battery.scan;

import ads.mediation.core.model.ad.adapter.AdapterCore;
import app.ui.scan.ScanView;

/**
 * ScanAdLoader posts this after key_scan_time (default 4000 ms). It decides what to show if the
 * three ad loads have not all finished by then.
 */
public final class ScanAdRetryTask implements Runnable {
    public final BatteryScanManager.ScanAdLoader loader;

    public ScanAdRetryTask(BatteryScanManager.ScanAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        BatteryScanManager.ScanAdLoader loader = this.loader;
        // When not all ads arrived in time, show the type-1 ad if it is there; otherwise end the scan
        if (loader.bottomBannerAd == null || loader.topBannerAd == null || loader.interstitialAd == null) {
            AdapterCore ad = loader.interstitialAd;
            if (ad != null) {
                ScanView view = loader.manager.callback;
                if (view != null) {
                    view.showInterstitialAd(ad);
                    return;
                }
            }
        }
        // Reached when all three ads are present, or when interstitialAd or the view is missing.
        // In that case the finish animation just plays.
        ScanView view = loader.manager.callback;
        if (view != null) {
            view.playFinishAnimation();
        }
    }
}
