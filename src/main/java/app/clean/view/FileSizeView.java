/*
 * Screen callbacks for showing a formatted size or an empty state.
 */
package app.clean.view;

import app.base.BaseView;

/**
 * 文件名：FileSizeView
 */
public interface FileSizeView extends BaseView {
    void showSize(String content);
    void showEmpty();
    void setBackHidden(boolean hidden);
}
