package app.cleaner.core.junk.view;

import app.base.BaseView;
import app.junk.SelectState;
import app.model.ApkEntry;

import java.util.List;

/**
 * The junk screen as JunkPresenter sees it. The five SelectState calls take the groups in list
 * order: system cache, app cache, obsolete APKs, logs, temp files.
 */
public interface JunkView extends BaseView {

    void setSystemCacheState(SelectState state);

    void setAppCacheState(SelectState state);

    void setApkState(SelectState state);

    void setLogState(SelectState state);

    void setTempState(SelectState state);

    void requestStoragePermission();

    void markOverlayRequired();

    void showUsageAccessPopup();

    void showOverlayPopup();

    void loadTipBanner();

    void preloadResultAds();

    /**
     * Called from the scan thread for every file walked.
     */
    void showScanningPath(String path);

    /**
     * Called from the scan thread with the five groups in list order.
     */
    void showScanResult(List<List<ApkEntry>> groups);

    /**
     * Called from the clean thread with the bytes cleaned per group, in list order.
     */
    void showResultSizes(long systemCacheSize, long appCacheSize, long apkSize, long logSize, long tempSize);
}
