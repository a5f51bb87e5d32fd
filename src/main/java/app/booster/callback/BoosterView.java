/*
 * Screen callbacks for the booster flow; the scan task calls showEmpty or showResults, and the ad
 * listener calls showBanner.
 */
package app.booster.callback;

import ads.mediation.core.model.ad.view.AdView2;

import app.model.ScanItem;

import java.util.List;

public interface BoosterView {
    void showEmpty();

    void showResults(List<ScanItem> processes);

    void showBanner(AdView2 banner);

    void startScan();

    void showUsageAccessPopup();

    void markOverlayRequired();

    void requestStoragePermission();

    void showOverlayPopup();
}
