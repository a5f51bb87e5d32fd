/*
 * Hands age-bucketed groups built by FileGrouper to a JunkCleanPresenter's ScanView. It reads
 * presenter.view only when run and skips showAgeGroups if that view is null.
 */
package app.media.presenter;

import app.media.view.ScanView;

import java.util.List;

public final class AgeGroupDispatch implements Runnable {

	public final JunkCleanPresenter presenter;

	public final List files;

	public AgeGroupDispatch(JunkCleanPresenter presenter, List files) {
		this.presenter = presenter;
		this.files = files;
	}

	@Override
	public final void run() {
		JunkCleanPresenter presenter = this.presenter;
		List files = this.files;
		ScanView view = presenter.view;

		if (view != null) {
			view.showAgeGroups(files);
		}

	}
}
