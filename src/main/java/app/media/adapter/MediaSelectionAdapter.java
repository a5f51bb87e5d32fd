/*
 * Adds selection bookkeeping to a grouped list of file entries, where each group has a
 * NamedFileEntry header and FileEntry children with a selected flag. The header and child click
 * listeners change those flags and then call refreshSelectAll, which derives each header's
 * SelectionState from its children. getSelectedItems, countSelected and hasSelection scan the same
 * shared groups list for selected children. The constructor also records the screen width in
 * pixels.
 */
package app.media.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import app.base.GroupedAdapter;
import app.media.model.MediaConfig;
import app.media.model.SelectionState;
import app.cache.model.FileEntry;
import app.cache.model.NamedFileEntry;

import java.util.ArrayList;
import java.util.List;

// 媒体文件选择适配器
public class MediaSelectionAdapter extends GroupedAdapter<NamedFileEntry, FileEntry> {

    // 上下文
    public final Context context2;
    // 配置信息
    public final MediaConfig config;
    // 分组数据
    public final List<Group<NamedFileEntry, FileEntry>> groups2;
    // 选中变化监听器
    public SelectionListener listener;
    // 屏幕宽度
    public final int screenWidth;

    // 构造方法
    public MediaSelectionAdapter(Context context, int groupLayoutId, int childLayoutId,
                                 List<Group<NamedFileEntry, FileEntry>> groups, MediaConfig config) {
        super(context, groupLayoutId, childLayoutId, groups);
        this.context2 = context;
        // The same list object given to the superclass is kept here, so the selection scans see
        // exactly the entries the adapter displays.
        this.groups2 = groups;
        DisplayMetrics metrics = new DisplayMetrics();
        // 获取屏幕信息
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // If the window service is unavailable the metrics keep their defaults, leaving
        // screenWidth at 0.
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
        }
        this.screenWidth = metrics.widthPixels; // 保存屏幕宽度
        this.config = config; // 保存配置信息
    }

    // 刷新全选状态
    public void refreshSelectAll() {
        for (Group<NamedFileEntry, FileEntry> group : groups2) {
            // 统计分组中被选中的子项
            int selectedCount = 0;
            for (FileEntry child : group.children) {
                if (child.selected) selectedCount++;
            }

            int totalCount = group.children.size();
            NamedFileEntry header = group.header;

            // 根据选中数量更新分组状态
            if (selectedCount >= totalCount) {
                // 已是全选状态时无需刷新
                if (header.state == SelectionState.SELECT_ALL) {
                    // Skipping here also skips notifyDataSetChanged below, so a full redraw is
                    // requested once for each group that was not already SELECT_ALL.
                    continue;
                }
                header.state = SelectionState.SELECT_ALL;
            } else {
                header.state = (selectedCount == 0)
                        ? SelectionState.UN_SELECT_ALL
                        : SelectionState.PARTIAL_SELECT;
            }


            // 通知适配器数据变化（更新UI）
            notifyDataSetChanged();

        }
    }

    // 获取选中的项
    public List<FileEntry> getSelectedItems() {
        // 初始化已选中的项列表
        List<FileEntry> selectedItems = new ArrayList<>();
        // 遍历所有分组
        for (Group<NamedFileEntry, FileEntry> group : groups2) {
            // 遍历所有子项
            for (FileEntry child : group.children) {
                // 如果子项被选中，则添加到已选中的项列表
                if (child.selected) {
                    selectedItems.add(child);
                }
            }

        }
        // Entries come in group order, then child order within each group.
        return selectedItems;
    }


    // 获取选中的项数量
    public int countSelected() {
        // 初始化已选中的项数量
        int count = 0;
        // 遍历所有分组
        for (Group<NamedFileEntry, FileEntry> group : groups2) {
            // 遍历所有子项
            for (FileEntry child : group.children) {
                // 如果子项被选中，则数量加1
                if (child.selected) {
                    count++;
                }
            }
        }
        return count;
    }

    // 判断是否有项被选中
    public boolean hasSelection() {
        // 遍历所有分组
        for (Group<NamedFileEntry, FileEntry> group : groups2) {
            // 遍历所有子项
            for (FileEntry child : group.children) {
                // 如果子项被选中，则返回true
                if (child.selected) {
                    // Stops at the first selected child instead of counting them all.
                    return true;
                }
            }
        }
        return false;
    }


    // 选中变化监听器接口
    public interface SelectionListener {
        void onSelectionChanged();
    }
}
