/*
 * Presenter for the app cleaning screen. It routes a chosen sort type to the matching delete
 * confirmation on the view and starts the background app scan.
 */
package app.clean.scan;

import app.base.BasePresenter;
import app.sort.SortType;
import app.data.AppLoader;
import app.clean.view.AppCleanView;
import app.concurrent.AdExecutorHolder;

/**
 * 文件名：AppCleanPresenter
 * 功能简介：P层
 */
public class AppCleanPresenter extends BasePresenter<AppCleanView> {
    public final AppLoader model = new AppLoader();

    /**
     * Each type is checked in turn; an unmatched type or a detached view calls nothing.
     */
    public void onSortSelected(SortType sortType) {
        if (sortType == SortType.NOT_PERMISSION && view != null) {
            view.confirmDeleteFromUnsortedList();
        }
        if (sortType == SortType.USAGE && view != null) {
            view.confirmDeleteByUsage();
        }
        if (sortType == SortType.SIZE && view != null) {
            view.confirmDeleteBySize();
        }
        if (sortType == SortType.NAME && view != null) {
            view.confirmDeleteFromNameList();
        }
    }

    /**
     * 加载应用列表
     */
    public void loadApps() {
        // The loading state is shown on the caller's thread before the scan is queued.
        if (view != null) {
            view.showLoading();
        }

        // Scanning runs on the shared executor. Results come back through PermissionUtils.runOnMainThread posts, which
        // check the view again.
        AdExecutorHolder.getInstance().executor.execute(new AppScanTask(this));
    }
}
