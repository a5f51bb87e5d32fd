package app.clean.callback;

import android.graphics.drawable.Drawable;

import ads.mediation.core.model.ad.adapter.AdapterCore;
import ads.mediation.core.model.ad.view.AdView2;

/**
 * 扫描进度与广告结果的回调接口
 */
public interface CleanListener {
    void startScan();

    /**
     * current is 1-based. total is the capped display count, not the list size.
     */
    void onItemScanned(Drawable icon, String label, int current, int total);

    /**
     * appCount is the app list size, or -1 when the six-minute cooldown skipped the scan.
     */
    void onScanComplete(int appCount);

    void onNoResult();

    void onResultReady(AdapterCore ad);

    void onAdLoaded(AdView2 adView);

    void onAdClosed();

    void setBackHidden(boolean hide);

    void requestStoragePermission();

    void markOverlayRequired();

    void showOverlayPopup();

    void showUsageAccessPopup();

    void preloadResultAds();
}
