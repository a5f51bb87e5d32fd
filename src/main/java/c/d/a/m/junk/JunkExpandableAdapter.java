/*
 * Shows scan results as an expandable list. Each group has an icon, a title, a size text and a
 * tri-state checkbox, and each child row shows an entry's name, icon and formatted size with its
 * own checkbox. Selection is held in two structures, a per-child Boolean map for each group and a
 * per-group SelectState, and toggleChild keeps the second derived from the first. Click listeners
 * built in the view methods call back into the adapter, and getSelectedSizeText sums the sizes of
 * the checked children for display.
 */
package c.d.a.m.junk;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;

import androidx.core.content.res.ResourcesCompat;

import app.ads3.SystemInfoUtils;
import app.junk.SelectState;
import app.model.ApkEntry;
import app.model.LabelEntry;

import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.dailycleaner.databinding.ItemJunkChildBinding;
import com.obtevo.dailycleaner.dailycleaner.databinding.ItemJunkGroupBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Two-level list of scanned entries with a check flag per child. children, childSelections and
 * groupSizeTexts must be indexed like groups, and each child map needs a Boolean for every child
 * position.
 */
public class JunkExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * Entry lists per group. An entry's packageName is a real package, a marker such as type_log
     * or type_temp, or empty.
     */
    public List<List<ApkEntry>> children;
    public final Context context;
    public List<LabelEntry> groups;
    public List<String> groupSizeTexts;
    public final LruCache<String, Drawable> iconCache;
    public OnChildSelectedListener childSelectedListener;
    public OnGroupSelectedListener groupSelectedListener;
    /**
     * Maps group position to tri-state. A group with no entry keeps its checkbox as inflated and
     * is left alone by the group click handler.
     */
    public final HashMap<Integer, SelectState> selectionStates = new HashMap<>();
    /**
     * The list index is the group position; each map goes from child position to whether that
     * child is checked.
     */
    public final List<HashMap<Integer, Boolean>> childSelections = new ArrayList<>();

    public interface OnChildSelectedListener {
    }

    public interface OnGroupSelectedListener {
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return this.children.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are just positions, which is why hasStableIds reports false.
        return (long) childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, final boolean isLastChild, View convertView, ViewGroup parent) {
        // convertView is never reused: every call inflates a fresh row and attaches listeners
        // bound to the current positions.
        final ItemJunkChildBinding binding = ItemJunkChildBinding.inflate(LayoutInflater.from(this.context), parent, false);
        binding.childCb.setChecked(this.childSelections.get(groupPosition).get(childPosition).booleanValue());
        binding.childNameTv.setText(this.children.get(groupPosition).get(childPosition).label);
        String packageName = this.children.get(groupPosition).get(childPosition).packageName;
        // An empty or null package name, as for an archive the scanner could not parse, leaves the
        // icon view as the layout sets it.
        if (!TextUtils.isEmpty(packageName)) {
            Drawable icon;
            if (!packageName.equals("type_log")) {
                if (packageName.equals("type_temp")) {
                    icon = ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.k3, null);
                } else {
                    // Installed-app icons are cached by package name. Only non-null results are
                    // stored, so a package with no icon is looked up again on each bind.
                    icon = this.iconCache.get(packageName);
                    if (icon == null) {
                        icon = SystemInfoUtils.getAppIcon(this.context, packageName);
                        if (icon != null) {
                            this.iconCache.put(packageName, icon);
                        }
                    }
                    if (icon == null) {
                        // When the lookup gives null, for example for an APK that isn't installed,
                        // this falls back to the drawable used for log entries.
                        icon = ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.jr, null);
                    }
                }
            } else {
                icon = ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.jr, null);
            }
            binding.childIconIv.setImageDrawable(icon);
        }
        binding.childSizeTv.setText(Formatter.formatFileSize(this.context, this.children.get(groupPosition).get(childPosition).size));
        // The icon, the checkbox and the whole row all toggle the same child through toggleChild.
        binding.childIconIv.setOnClickListener(new ChildIconClickListener(this, groupPosition, childPosition, binding));
        binding.childCb.setOnClickListener(new ChildCheckClickListener(this, groupPosition, childPosition, binding));
        binding.getRoot().setOnClickListener(new ChildRowClickListener(this, groupPosition, childPosition, binding));
        return binding.getRoot();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<List<ApkEntry>> list = this.children;
        // Until children is assigned, every group reports no children.
        if (list == null) {
            return 0;
        }
        return list.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        List<LabelEntry> list = this.groups;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return (long) groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ItemJunkGroupBinding binding = ItemJunkGroupBinding.inflate(LayoutInflater.from(this.context), parent, false);
        // groupSizeTexts fills the size field; the title comes from groups.
        binding.groupSizeTv.setText(this.groupSizeTexts.get(groupPosition));
        binding.groupCb.setOnClickListener(new GroupCheckClickListener(this, binding, groupPosition));
        SelectState state = this.selectionStates.get(Integer.valueOf(groupPosition));
        if (state != null) {
            // 0 = SELECT, 1 = UN_SELECT, 2 = SELECT_PART
            int ordinal = state.ordinal();
            if (ordinal == 0) {
                binding.groupCb.setChecked(true);
                binding.groupCb.setButtonDrawable(R.drawable.jy);
            } else if (ordinal == 1) {
                binding.groupCb.setChecked(false);
                binding.groupCb.setButtonDrawable(R.drawable.k4);
            } else if (ordinal == 2) {
                // Partial selection only swaps the drawable; the checked flag stays as inflated.
                binding.groupCb.setButtonDrawable(R.drawable.jz);
            }
        }
        // 180 degrees when expanded and 360 when collapsed, which looks the same as unrotated.
        binding.groupIndicator.setRotation(isExpanded ? 180.0f : 360.0f);
        // The group entry's id is used directly as a drawable resource.
        binding.groupIconIv.setImageResource(groups.get(groupPosition).id);
        binding.groupTitleTv.setText(groups.get(groupPosition).title);
        return binding.getRoot();
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    public JunkExpandableAdapter(Context context) {
        this.context = context;
        // LruCache's default sizeOf counts each entry as 1, so this cap is a number of icons, not
        // bytes. For example, a 256 MiB heap gives 268,435,456 / 8 = 33,554,432 entries.
        this.iconCache = new LruCache<>((int) (Runtime.getRuntime().maxMemory() / 8));
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Flips one child's flag, mirrors it on the given checkbox, then recounts the group. All
     * checked gives SELECT, none gives UN_SELECT, and anything else gives SELECT_PART. For
     * example, with 3 children and 2 checked, checking the third makes count 3 equal size 3, which
     * gives SELECT.
     */
    public final void toggleChild(int groupPosition, int childPosition, CheckBox checkBox) {
        SelectState newState;
        SelectState selectState = SelectState.UN_SELECT;
        SelectState selectState2 = SelectState.SELECT_PART;
        SelectState selectState3 = SelectState.SELECT;
        boolean isChecked = this.childSelections.get(groupPosition).get(childPosition).booleanValue();
        checkBox.setChecked(!isChecked);
        this.childSelections.get(groupPosition).put(childPosition, Boolean.valueOf(!isChecked));
        HashMap<Integer, Boolean> childMap = this.childSelections.get(groupPosition);
        int count = 0;
        for (Map.Entry<Integer, Boolean> entry : childMap.entrySet()) {
            if (entry.getValue().booleanValue()) {
                count++;
            }
        }
        // This counts keys in the map, not entries in the children list, so the tri-state follows
        // the map's contents.
        int sizeAll = childMap.size();
        if (count == sizeAll) {
            newState = selectState3;
        } else {
            newState = count == 0 ? selectState : selectState2;
        }
        // Each computed state is stored unchanged under its group; each ordinal branch writes the
        // same constant it tests for.
        int ordinal = newState.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    this.selectionStates.put(Integer.valueOf(groupPosition), selectState2);
                } else {
                    return;
                }
            } else {
                this.selectionStates.put(Integer.valueOf(groupPosition), selectState);
            }
        } else {
            this.selectionStates.put(Integer.valueOf(groupPosition), selectState3);
        }
        // Redraws the group row too, so its checkbox picks up the new tri-state.
        notifyDataSetChanged();
    }

    /**
     * Adds up the size of every checked child across all groups, using the map keys as child
     * positions in children. For example, checked entries of 1,048,576 and 524,288 bytes sum to
     * 1,572,864 before they are formatted for the context's locale.
     */
    public String getSelectedSizeText() {
        // A long total, so many large entries don't overflow.
        long temp = 0;
        for (int i = 0; i < this.childSelections.size(); i++) {
            for (Map.Entry<Integer, Boolean> entry : this.childSelections.get(i).entrySet()) {
                if (entry.getValue().booleanValue()) {
                    temp += this.children.get(i).get(entry.getKey().intValue()).size;
                }
            }
        }
        return Formatter.formatFileSize(this.context, temp);
    }
}
