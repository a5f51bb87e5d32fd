package app.ui.scan;

import ads.mediation.core.model.ad.view.AdView2;
import ads.mediation.core.model.ad.adapter.AdapterCore;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

/**
 * Display operations for the scan screen; showAppItem reports progress out of max for the current
 * app.
 */
public interface ScanView {
    void showLoading();

    void setScanning(boolean scanning);

    void hideContent();

    void showEmpty();

    void showResult();

    void showFinish();

    void clearList();

    void showNativeAd(@NonNull AdView2 ad);

    void showBanner();

    void showInterstitialAd(AdapterCore ad);

    void setScanProgress(int progress);

    void hideSpinner();

    void showAppItem(@NonNull Drawable drawable, @NonNull String name, int progress, int max);
}
