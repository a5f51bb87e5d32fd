package app.media.presenter;

import app.media.view.JunkView;

import java.util.List;

/**
 * Hands the size groups to the view's showSizeGroups; it is skipped when the presenter has no
 * view.
 */
public final class ShowItemsTask implements Runnable {
    public final JunkScanPresenter presenter;
    public final List items;

    @Override
    public final void run() {
        List items = this.items;
        JunkView view = presenter.view;
        if (view != null) {
            view.showSizeGroups(items);
        }
    }

    public ShowItemsTask(JunkScanPresenter presenter, List items) {
        this.presenter = presenter;
        this.items = items;
    }
}
