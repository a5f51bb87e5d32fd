/*
 * Callbacks that the app cleaning presenter and scan results drive on the screen.
 */
package app.clean.view;

import app.base.BaseView;
import app.model.FileEntry;

import java.util.List;

/**
 * 文件名：AppCleanView
 */
public interface AppCleanView extends BaseView {

    void confirmDeleteBySize();

    void showLoading();

    void requestDelete();

    void confirmDeleteFromUnsortedList();

    void confirmDeleteByUsage();

    void confirmDeleteFromNameList();

    /**
     * The lists are parallel: title i labels group i, because the size scan appends each non-empty
     * group together with its title.
     */
    void showGroups(List<List<FileEntry>> list, List<String> list2);

    void deleteCheckedFromList();


    void showApps(List<FileEntry> list);

    void deleteCheckedBySize();

    void hideProgress();

    void showFlatApps(List<FileEntry> list);

    void deleteCheckedByUsage();

    /**
     * Titles here are string resource IDs, paired by index with the groups.
     */
    void showTitledGroups(List<Integer> list, List<List<FileEntry>> list2);
}
