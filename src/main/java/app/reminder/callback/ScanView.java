package app.reminder.callback;

import app.base.BaseView;

/**
 * Extends BaseView with setters for the storage and memory usage texts and ratios.
 */
public interface ScanView extends BaseView {
    void setMemoryUsageRatio(float ratio);
    void setStorageTotalText(String text);
    void setStorageUsedText(String text);
    void setMemoryTotalText(String text);
    void setStorageUsageRatio(float ratio);
    void setMemoryUsedText(String text);
}
