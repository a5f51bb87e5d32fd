package app.reminder.callback;

import app.base.BaseView;

/**
 * Extends BaseView with setters for score, texts, ratio and status.
 */
public interface ScanView extends BaseView {
    void setScore(float score);
    void setTitle(String title);
    void setSubtitle(String subtitle);
    void setButtonText(String buttonText);
    void setRatio(float ratio);
    void setStatus(String status);
}
