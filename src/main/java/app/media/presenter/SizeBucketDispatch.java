/*
 * Hands size-bucketed groups from LargeFileGrouper to a JunkScanPresenter2's CleanView. When run,
 * it reads presenter.view and calls showSizeGroups only if that view is non-null.
 */
package app.media.presenter;

import app.media.view.CleanView;

import java.util.List;

public final class SizeBucketDispatch implements Runnable {

	public final JunkScanPresenter2 presenter;

	public final List files;

	public SizeBucketDispatch(JunkScanPresenter2 presenter, List files) {
		this.presenter = presenter;
		this.files = files;
	}

	@Override
	public final void run() {
		JunkScanPresenter2 presenter = this.presenter;
		List files = this.files;
		CleanView view = presenter.view;

		if (view != null) {
			view.showSizeGroups(files);
		}

	}
}
