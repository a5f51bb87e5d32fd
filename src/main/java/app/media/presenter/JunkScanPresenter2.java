/*
 * Shows the view's loading state, then groups the given files off the calling thread by running a
 * LargeFileGrouper, which is handed this presenter, on the shared executor.
 */
package app.media.presenter;

import app.base.BasePresenter;
import app.concurrent.AdExecutorHolder;
import app.cache.order.TypeRefOwnerC;
import app.media.view.CleanView;

import java.io.File;
import java.util.List;

public class JunkScanPresenter2 extends BasePresenter<CleanView> {

    public final TypeRefOwnerC sorter = new TypeRefOwnerC();

    public void groupFiles(List<File> list) {
        if (view != null) view.showLoading();
        AdExecutorHolder.getInstance().executor.execute(new LargeFileGrouper(this, list));
    }
}
