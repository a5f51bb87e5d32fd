/*
 * Declares what a cache summary screen must display: memory, storage and device text, a memory
 * gauge, a storage gauge, and caveat or all-clear messages. HomePresenter drives the text and
 * gauge setters.
 */
package app.cache.stats.view;

/**
 * Filled by HomePresenter. setMemoryPercent takes 0-100, while setStorageRatio takes a 0-1 fraction.
 */
public interface CacheSummaryView {

    void showBackgroundAppsCaveat();

    void showHighMemoryCaveat();

    void setStorageTotalText(String text);

    void setMemoryUsedText(String text);

    void setMemoryTotalText(String text);

    void setStorageUsedText(String text);

    void setDeviceModel(String textBuilderModel);

    void setOsVersion(String text);

    void setStorageRatio(Float ratio);

    void setMemoryPercent(float percent);

    void showHighStorageCaveat();

    void showHighCpuCaveat();

    void showAllClear();

}
