/*
 * Handles the row tap that AppExpandableAdapter.getChildView attaches. It flips the checkbox and
 * stores the new state in selectedMaps for its group and child. When the adapter has a listener,
 * it reports to the activity whether any child is checked. The listener is cast to
 * SortSelectionListener to reach the activity, so any other OnSelectionListener type fails the
 * cast.
 */
package app.adapter;

import android.view.View;
import android.widget.CheckBox;

import app.listener.SortSelectionListener;

import com.obtevo.dailycleaner.app.activity.AppsManagerActivity;
import com.obtevo.dailycleaner.dailycleaner.databinding.ItemAppsBinding;

import java.util.Map;

public final class ExpandableAppClickListener implements View.OnClickListener {
    public final AppExpandableAdapter adapter;
    public final ItemAppsBinding binding;
    public final int groupPosition;
    public final int childPosition;

    public ExpandableAppClickListener(AppExpandableAdapter adapter, ItemAppsBinding binding, int groupPosition, int childPosition) {
        this.adapter = adapter;
        this.binding = binding;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public final void onClick(View view) {
        CheckBox selectedCb = binding.selectedCb;
        selectedCb.setChecked(!selectedCb.isChecked());
        adapter.selectedMaps.get(groupPosition).put(childPosition, binding.selectedCb.isChecked());
        AppExpandableAdapter.OnSelectionListener listener = adapter.listener;
        if (listener != null) {
            AppsManagerActivity activity = ((SortSelectionListener) listener).activity;
            // The scan reads the activity's sizeAdapter, not necessarily this adapter.
            AppExpandableAdapter groupAdapter = activity.sizeAdapter;
            // True as soon as any child of any group is checked
            Boolean hasSelection = Boolean.FALSE;
            // The label lets the break exit both loops on the first true value; with nothing
            // checked the flag stays false and updateDeleteButton receives false.
            search:
            for (Map<Integer, Boolean> selectedMap : groupAdapter.selectedMaps) {
                for (Map.Entry<Integer, Boolean> entry : selectedMap.entrySet()) {
                    if (entry.getValue()) {
                        hasSelection = Boolean.TRUE;
                        break search;
                    }
                }
            }
            activity.updateDeleteButton(hasSelection);
        }
    }
}
