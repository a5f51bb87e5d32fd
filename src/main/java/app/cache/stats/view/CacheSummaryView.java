package app.cache.stats.view;

/**
 * Filled by HomePresenter. setPercent takes 0-100, while setSizeProgress takes a 0-1 fraction.
 */
public interface CacheSummaryView {

    void showBackgroundAppsCaveat();

    void showHighMemoryCaveat();

    void setTotalSize(String text);

    void setCacheText(String text);

    void setCacheSizeText(String text);

    void setJunkSizeText(String s);

    void setDeviceModel(String textBuilderModel);

    void setOsVersion(String text);

    void setSizeProgress(Float progress);

    void setPercent(float percent);

    void showHighStorageCaveat();

    void showHighCpuCaveat();

    void showAllClear();

}
