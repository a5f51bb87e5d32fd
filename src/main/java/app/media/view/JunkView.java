/*
 * Screen contract for showing a loading state, a delete confirmation, and file entries grouped by
 * size, by folder or by age.
 */
package app.media.view;

import app.base.BaseView;
import app.base.GroupedAdapter;
import app.cache.model.FileEntry;
import app.cache.model.NamedFileEntry;

import java.util.List;

public interface JunkView extends BaseView {
    void showLoading();
    void hideLoading();
    void showDeleteConfirm();
    void showSizeGroups(List<GroupedAdapter.Group<NamedFileEntry, FileEntry>> list);
    void showFolderGroups(List<GroupedAdapter.Group<NamedFileEntry, FileEntry>> list);
    void showAgeGroups(List<GroupedAdapter.Group<NamedFileEntry, FileEntry>> list);
}
