/*
 * Declares the operations a scan screen exposes: permission and popup prompts, hiding the back
 * control, scan start and finish, banner and interstitial display, and per-app progress. The
 * interface defines no behaviour of its own.
 */
package app.ui.scan;

import ads.mediation.core.model.ad.view.AdView2;
import ads.mediation.core.model.ad.adapter.AdapterCore;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public interface ScanView {
    void preloadResultAds();

    void setBackHidden(boolean hide);

    void showOverlayPopup();

    void showUsageAccessPopup();

    void markOverlayRequired();

    void requestStoragePermission();

    void startScan();

    void showBanner(@NonNull AdView2 ad);

    void onInterstitialClosed();

    void showInterstitialAd(AdapterCore ad);

    void onScanFinished(int appCount);

    void playFinishAnimation();

    /**
     * Only the drawable and name are declared non-null. progress and max are plain ints with no
     * range stated here.
     */
    void showAppItem(@NonNull Drawable drawable, @NonNull String name, int progress, int max);
}
