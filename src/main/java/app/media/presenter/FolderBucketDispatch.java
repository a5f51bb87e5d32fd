/*
 * Hands folder-named groups from LargeFileGrouper to a JunkScanPresenter2's CleanView.
 * presenter.view is read at run time, and if it is null, showFolderGroups is skipped and the
 * groups are dropped.
 */
package app.media.presenter;

import app.media.view.CleanView;

import java.util.List;

public final class FolderBucketDispatch implements Runnable {

	public final JunkScanPresenter2 presenter;

	public final List files;

	public FolderBucketDispatch(JunkScanPresenter2 presenter, List files) {
		this.presenter = presenter;
		this.files = files;
	}

	@Override
	public final void run() {
		JunkScanPresenter2 presenter = this.presenter;
		List files = this.files;
		CleanView view = presenter.view;

		if (view != null) {
			view.showFolderGroups(files);
		}

	}
}
