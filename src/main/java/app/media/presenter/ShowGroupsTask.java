package app.media.presenter;

import app.media.view.JunkView;

import java.util.List;

/**
 * Hands the age groups to showAgeGroups. An empty list is still passed, but nothing happens
 * without a view.
 */
public final class ShowGroupsTask implements Runnable {
    public final JunkScanPresenter presenter;
    public final List groups;

    @Override
    public final void run() {
        List groups = this.groups;
        JunkView view = presenter.view;
        if (view != null) {
            view.showAgeGroups(groups);
        }
    }

    public ShowGroupsTask(JunkScanPresenter presenter, List groups) {
        this.presenter = presenter;
        this.groups = groups;
    }
}
