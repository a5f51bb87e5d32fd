/*
 * Hands folder-named groups from FileGrouper to a JunkCleanPresenter's ScanView. It reads
 * presenter.view only when run and skips showFolderGroups if that view is null.
 */
package app.media.presenter;

import app.media.view.ScanView;

import java.util.List;

public final class FolderGroupDispatch implements Runnable {

	public final JunkCleanPresenter presenter;

	public final List files;

	public FolderGroupDispatch(JunkCleanPresenter presenter, List files) {
		this.presenter = presenter;
		this.files = files;
	}

	@Override
	public final void run() {
		JunkCleanPresenter presenter = this.presenter;
		List files = this.files;
		ScanView view = presenter.view;

		if (view != null) {
			view.showFolderGroups(files);
		}

	}
}
