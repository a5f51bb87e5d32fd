package app.media.view;

import app.base.BaseView;
import app.base.GroupedAdapter;
import app.cache.model.FileEntry;
import app.cache.model.NamedFileEntry;

import java.util.List;

/**
 * Same method set as JunkView and CleanView. JunkCleanPresenter is typed on this one.
 */
public interface ScanView extends BaseView {
    void showLoading();
    void hideLoading();
    void showEmptyState();
    void showJunkGroups(List<GroupedAdapter.Group<NamedFileEntry, FileEntry>> list);
    void showCacheGroups(List<GroupedAdapter.Group<NamedFileEntry, FileEntry>> list);
    void showResidualGroups(List<GroupedAdapter.Group<NamedFileEntry, FileEntry>> list);
}
