package app.media.presenter;

import app.media.view.ScanView;

import java.util.List;

//显示分组列表
public final class ShowMediaItemsTask implements Runnable {
    public final JunkCleanPresenter presenter;
    public final List items;

    /**
     * Hands the items to the ScanView's showSizeGroups; it is skipped when the presenter's view is
     * null.
     */
    @Override
    public final void run() {
        List items = this.items;
        ScanView view;
        if ((view = presenter.view) != null) {
            view.showSizeGroups(items);
        }

    }

    public ShowMediaItemsTask(JunkCleanPresenter presenter, List items) {
        this.presenter = presenter;
        this.items = items;
    }
}
