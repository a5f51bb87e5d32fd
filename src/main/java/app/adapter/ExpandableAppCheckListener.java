/*
 * Handles a row tap for AppExpandableAdapter2. It flips the row's checkbox and writes the new
 * state into the adapter's selections map for the group. Then, if a listener is set, it works out
 * whether anything is checked and passes that to the activity's updateDeleteButton. The listener
 * must be an AppsManagerSortSelectionListener, because the code casts it to that type to reach the
 * activity.
 */
package app.adapter;

import android.view.View;
import android.widget.CheckBox;

import app.listener.AppsManagerSortSelectionListener;

import com.obtevo.dailycleaner.app.activity.AppsManagerActivity;
import com.obtevo.dailycleaner.dailycleaner.databinding.ItemAppsBinding;

import java.util.Map;

public final class ExpandableAppCheckListener implements View.OnClickListener {
    public final AppExpandableAdapter2 adapter;
    public final ItemAppsBinding binding;
    public final int groupPosition;
    public final int childPosition;

    public ExpandableAppCheckListener(AppExpandableAdapter2 adapter, ItemAppsBinding binding, int groupPosition, int childPosition) {
        this.adapter = adapter;
        this.binding = binding;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public final void onClick(View view) {
        CheckBox selectedCb = binding.selectedCb;
        selectedCb.setChecked(!selectedCb.isChecked());
        adapter.selections.get(groupPosition).put(childPosition, binding.selectedCb.isChecked());
        AppExpandableAdapter2.ItemMarker listener = adapter.listener;
        if (listener != null) {
            AppsManagerActivity activity = ((AppsManagerSortSelectionListener) listener).activity;
            AppExpandableAdapter2 usageAdapter = activity.usageAdapter;
            // True as soon as any child of any group is checked
            Boolean hasSelection = Boolean.FALSE;
            // The scan reads the activity's usageAdapter rather than this adapter, and the
            // labelled break leaves both loops at the first checked child.
            search:
            for (Map<Integer, Boolean> selectedMap : usageAdapter.selections) {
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
