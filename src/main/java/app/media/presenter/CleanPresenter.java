/*
 * Shows an empty result on the attached ResultView, if there is one, then runs a MediaScanTask for
 * this presenter on the shared executor.
 */
package app.media.presenter;

import app.base.BasePresenter;
import app.concurrent.AdExecutorHolder;
import app.media.view.ResultView;

public class CleanPresenter extends BasePresenter<ResultView> {
	public void start() {
		if (this.view != null) {
			this.view.showEmptyResult();
		}

		AdExecutorHolder.getInstance().executor.execute(new MediaScanTask(this));
	}
}
