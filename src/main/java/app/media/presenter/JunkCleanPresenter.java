/*
 * Shows the view's loading state, then groups the given files off the calling thread by running a
 * FileGrouper, which is handed this presenter, on the shared executor.
 */
package app.media.presenter;

import app.base.BasePresenter;
import app.concurrent.AdExecutorHolder;
import app.cache.order.TypeRefOwnerB;
import app.media.view.ScanView;

import java.io.File;
import java.util.List;

public class JunkCleanPresenter extends BasePresenter<ScanView> {

    public final TypeRefOwnerB sorter = new TypeRefOwnerB();

    public void groupFiles(List<File> list) {
        if (view != null) view.showLoading();
        AdExecutorHolder.getInstance().executor.execute(new FileGrouper(this, list));
    }
}
