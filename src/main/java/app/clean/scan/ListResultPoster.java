/*
 * Main-thread callback that hands the name-sorted app list to the view. It reads the view when run
 * and skips delivery if it is detached.
 */
package app.clean.scan;

import app.clean.view.AppCleanView;

import java.util.List;

public final class ListResultPoster implements Runnable {
    public final AppCleanPresenter presenter;
    public final List apps;

    @Override
    public final void run() {
        AppCleanView view = this.presenter.view;
        if (view != null) {
            view.showApps(this.apps);
        }
    }

    public ListResultPoster(AppCleanPresenter appCleanPresenter, List list) {
        this.presenter = appCleanPresenter;
        this.apps = list;
    }
}
