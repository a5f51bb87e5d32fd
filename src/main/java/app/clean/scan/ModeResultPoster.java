/*
 * Main-thread callback that passes recent and older app groups, with title resource IDs, to the
 * view. It reads the view when run and drops the result if it was cleared.
 */
package app.clean.scan;

import app.clean.view.AppCleanView;

import java.util.List;

public final class ModeResultPoster implements Runnable {
    public final AppCleanPresenter presenter;
    public final List titles;
    public final List groups;

    @Override
    public final void run() {
        AppCleanView view = this.presenter.view;
        if (view != null) {
            view.showTitledGroups(this.titles, this.groups);
        }
    }

    public ModeResultPoster(AppCleanPresenter appCleanPresenter, List list, List list2) {
        this.presenter = appCleanPresenter;
        this.titles = list;
        this.groups = list2;
    }
}
