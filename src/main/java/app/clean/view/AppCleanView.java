package app.clean.view;

import app.base.BaseView;
import app.model.FileEntry;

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
    void showGroups(List<List<FileEntry>> list, List<String> list2);

    void showEmptyState();


    void showApps(List<FileEntry> list);

    void hideLoading();

    void hideProgress();

    void showFlatApps(List<FileEntry> list);

    void showError();

    /**
     * Here titles are string resource ids, one per group.
     */
    void showTitledGroups(List<Integer> list, List<List<FileEntry>> list2);
}
