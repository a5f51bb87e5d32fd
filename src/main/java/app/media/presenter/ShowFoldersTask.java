package app.media.presenter;

import app.media.view.JunkView;

import java.util.List;

/**
 * Hands the folder groups to showFolderGroups; it is skipped when the presenter's view is null.
 */
public final class ShowFoldersTask implements Runnable {
    public final JunkScanPresenter presenter;
    public final List folders;

    @Override
    public final void run() {
        List folders = this.folders;
        JunkView view;
        if ((view = presenter.view) != null) {
            view.showFolderGroups(folders);
        }

    }

    public ShowFoldersTask(JunkScanPresenter presenter, List folders) {
        this.presenter = presenter;
        this.folders = folders;
    }
}
