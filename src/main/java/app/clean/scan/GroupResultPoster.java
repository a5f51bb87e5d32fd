/*
 * Main-thread callback that passes size-banded app groups and their matching titles to the view.
 * The view is read when this runs, so a view cleared in the meantime receives nothing.
 */
package app.clean.scan;

import app.clean.view.AppCleanView;

import java.util.List;

public final class GroupResultPoster implements Runnable {
    public final AppCleanPresenter presenter;
    public final List apps;
    public final List names;

    @Override
    public final void run() {
        AppCleanView view = this.presenter.view;
        if (view != null) {
            view.showGroups(this.apps, this.names);
        }
    }

    public GroupResultPoster(AppCleanPresenter appCleanPresenter, List list, List list2) {
        this.presenter = appCleanPresenter;
        this.apps = list;
        this.names = list2;
    }
}
