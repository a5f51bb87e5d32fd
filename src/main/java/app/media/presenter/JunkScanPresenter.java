/*
 * Starts file grouping. groupFiles shows the loading state on the attached view, then hands the
 * files to a FileGroupTask that runs on the shared executor rather than inline.
 */
package app.media.presenter;

import app.base.BasePresenter;
import app.concurrent.AdExecutorHolder;
import app.cache.order.TypeRefOwnerA;
import app.media.view.JunkView;

import java.io.File;
import java.util.List;

public class JunkScanPresenter extends BasePresenter<JunkView> {
	public final TypeRefOwnerA fileSorter = new TypeRefOwnerA();

	public void groupFiles(List<File> files) {
		if (this.view != null) {
			this.view.showLoading();
		}

		AdExecutorHolder.getInstance().executor.execute(new FileGroupTask(this, files));
	}
}
