/*
 * Ad listener that forwards any AdView2 that loads to the scanner's current listener. It drops
 * other ad types, and drops loads that arrive after release has cleared the listener.
 */
package app.clean.scan2;

import ads.mediation.core.listener.AdListener2;
import ads.mediation.core.model.ad.AdAdapter;
import ads.mediation.core.model.ad.view.AdView2;

/**
 * 广告加载回调；
 */
public class ResultCallback extends AdListener2 {
    public final JunkScanner scanner;

    public ResultCallback(JunkScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public void onAdLoaded(AdAdapter ad) {
        AdView2 ad2;
        if ((ad instanceof AdView2) && (ad2 = (AdView2) ad) != null && scanner.listener != null) {
            scanner.listener.onAdLoaded(ad2);
        }
    }
}
