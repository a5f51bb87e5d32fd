/*
 * Backs an expandable list of app entries grouped under titles. Each group row shows its title, an
 * arrow and the summed size of its children. Each child row shows a name, a size, a cached icon
 * and a checkbox. Check state lives in selectedMaps, one map per group keyed by child position,
 * and getChildView reads it back on every bind. A row tap goes through ExpandableAppClickListener,
 * which writes into that same map and reports to the owning activity.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.text.format.Formatter;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import app.ads3.SystemInfoUtils;
import app.model.FileEntry;
import app.text.helper.TextHelper;

import com.obtevo.dailycleaner.dailycleaner.databinding.ItemAppGroupBinding;
import com.obtevo.dailycleaner.dailycleaner.databinding.ItemAppsBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppExpandableAdapter extends BaseExpandableListAdapter {
    public final List<String> titles;
    public final List<List<FileEntry>> childItems;
    /**
     * Index i holds the selection map for group i, and each child key must be present before
     * getChildView unboxes its value.
     */
    public final List<HashMap<Integer, Boolean>> selectedMaps;
    /**
     * Keyed by app path. Without a sizeOf override, LruCache counts each entry as 1, so the limit
     * is a number of icons equal to an eighth of the maximum heap in bytes.
     */
    public final LruCache<String, Drawable> iconCache;
    public OnSelectionListener listener;

    public interface OnSelectionListener {}

    public AppExpandableAdapter(List<String> titles, List<List<FileEntry>> childItems) {
        this.titles = titles;
        this.childItems = childItems;
        this.selectedMaps = new ArrayList<>();
        // Five maps are created whatever the title count, so the fill loop below relies on there
        // being at most five groups.
        selectedMaps.add(new HashMap<>());
        selectedMaps.add(new HashMap<>());
        selectedMaps.add(new HashMap<>());
        selectedMaps.add(new HashMap<>());
        selectedMaps.add(new HashMap<>());

        iconCache = new LruCache<>((int) (Runtime.getRuntime().maxMemory() / 8));

        // Seeds every child as unchecked so the Boolean unboxing in getChildView always finds a
        // key.
        for (int i = 0; i < titles.size(); i++) {
            for (int j = 0; j < this.childItems.get(i).size(); j++) {
                selectedMaps.get(i).put(j, false);
            }
        }
    }

    @Override
    public int getGroupCount() {
        return this.titles == null ? 0 : this.titles.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (this.childItems == null) return 0;
        return this.childItems.get(groupPosition) == null ? 0 : this.childItems.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.titles.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return this.childItems.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are only child positions and hasStableIds is false, so the same id appears in
        // different groups.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ItemAppGroupBinding groupBinding = ItemAppGroupBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // A rotation of 360 degrees draws the same as 0, so the arrow switches between two states.
        groupBinding.directionIv.setRotation(isExpanded ? 180.0f : 360.0f);
        groupBinding.titleTv.setText(titles.get(groupPosition));
        long size = 0;
        // The group size is the sum of its children's modifiedTime, the same field each child row
        // formats as its size; children of 1024 and 2048 give 3072 before formatting.
        for (FileEntry f : childItems.get(groupPosition)) size += f.modifiedTime;
        groupBinding.sizeTv.setText(TextHelper.startBuilderWith("(").append(Formatter.formatFileSize(parent.getContext(), size)).append(")").toString());
        return groupBinding.getRoot();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ItemAppsBinding binding = ItemAppsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        binding.nameTv.setText(childItems.get(groupPosition).get(childPosition).name);
        binding.sizeTv.setText(Formatter.formatFileSize(parent.getContext(), childItems.get(groupPosition).get(childPosition).modifiedTime));
        String path = childItems.get(groupPosition).get(childPosition).path;
        // The icon comes from the cache first, and is loaded and stored only on a miss.
        Drawable drawable = iconCache.get(path);
        if (drawable == null) {
            drawable = SystemInfoUtils.getAppIcon(parent.getContext(), path);
            iconCache.put(path, drawable);
        }
        binding.iconIv.setImageDrawable(drawable);
        binding.selectedCb.setChecked(selectedMaps.get(groupPosition).get(childPosition));
        binding.getRoot().setOnClickListener(new ExpandableAppClickListener(this, binding, groupPosition, childPosition));
        return binding.getRoot();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
