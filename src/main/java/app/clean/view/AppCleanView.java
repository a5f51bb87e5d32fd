package app.clean.view;

import app.base.BaseView;
import app.model.AppEntry;

import java.util.List;

/**
 * 文件名：AppCleanView
 */
public interface AppCleanView extends BaseView {

    void showSizeSort();

    void showLoading();

    void showProgress();

    void showPermissionRequest();

    void showUsageRequest();

    void showNameSort();

    /**
     * These are parallel lists, where title n labels group n and titles are ready-made text.
     */
    void showGroups(List<List<AppEntry>> list, List<String> list2);

    void showEmptyState();


    void showApps(List<AppEntry> list);

    void hideLoading();

    void hideProgress();

    void showFlatApps(List<AppEntry> list);

    void showError();

    /**
     * Here titles are string resource ids, one per group.
     */
    void showTitledGroups(List<Integer> list, List<List<AppEntry>> list2);
}
