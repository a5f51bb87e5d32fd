/*
 * Main-thread callback that delivers the unsorted app list shown without usage permission. It
 * reads the view when run and skips delivery if it is detached.
 */
package app.clean.scan;

import app.clean.view.AppCleanView;

import java.util.List;

public final class SimpleResultPoster implements Runnable {
    public final AppCleanPresenter presenter;
    public final List apps;

    @Override
    public final void run() {
        AppCleanView view = this.presenter.view;
        if (view != null) {
            view.showFlatApps(this.apps);
        }
    }

    public SimpleResultPoster(AppCleanPresenter appCleanPresenter, List list) {
        this.presenter = appCleanPresenter;
        this.apps = list;
    }
}
