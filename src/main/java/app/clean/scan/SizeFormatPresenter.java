/*
 * Presenter that reports a byte size to its view as formatted text, or shows the empty state once
 * a count reaches its limit.
 */
package app.clean.scan;

import android.text.format.Formatter;

import app.base.BasePresenter;
import app.clean.view.FileSizeView;

import com.obtevo.dailycleaner.CleanerApplication;

/**
 * 文件名：SizeFormatPresenter
 */
public class SizeFormatPresenter extends BasePresenter<FileSizeView> {
    public void reportProgress(int i, long j, long j2) {
        // For example i=5 with j2=5 shows empty, while i=4 shows j formatted; a detached view gets
        // nothing.
        if (i >= j2) {
            if (view != null) {
                view.showEmpty();
                return;
            }
        }
        if (view != null) {
            view.showSize(Formatter.formatFileSize(CleanerApplication.instance, j));
        }
    }
}
