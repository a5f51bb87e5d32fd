/*
 * Forwards the per-group cleaned sizes to the presenter's view, in the same order, on whatever
 * thread calls onCleaned. With no view attached, the result is dropped.
 */
package app.cleaner.main.junk.clean.presenter;

import app.cleaner.core.junk.clean.presenter.JunkPresenter;
import app.cleaner.main.junk.task.CleanTaskCallbacks;

/**
 * Hands a finished clean to the presenter's view, if it still has one.
 */
public class CleanCallback implements CleanTaskCallbacks {
    public final JunkPresenter presenter;

    public CleanCallback(JunkPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCleaned(long systemCacheSize, long appCacheSize, long apkSize, long logSize, long tempSize) {
        if (presenter.view != null) {
            presenter.view.showResultSizes(systemCacheSize, appCacheSize, apkSize, logSize, tempSize);
        }
    }
}
