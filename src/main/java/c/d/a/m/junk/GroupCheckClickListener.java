/*
 * Handles a tap on a group's checkbox by selecting or clearing every child in that group at once.
 * It flips the group's tri-state, copies the checkbox's new checked value into each child flag of
 * that group and redraws the list. It then refreshes the selected-size label on the activity
 * reached through the group listener.
 */
package c.d.a.m.junk;

import android.view.View;
import android.widget.CheckBox;

import app.junk.JunkCleanCallback;
import app.junk.SelectState;

import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.dailycleaner.databinding.ItemJunkGroupBinding;
import com.obtevo.dailycleaner.junk.JunkActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class GroupCheckClickListener implements View.OnClickListener {
    public final JunkExpandableAdapter adapter;
    public final ItemJunkGroupBinding binding;
    public final int groupPosition;

    @Override
    public final void onClick(View v) {
        JunkExpandableAdapter adapter = this.adapter;
        ItemJunkGroupBinding binding = this.binding;
        int groupPos = this.groupPosition;
        Objects.requireNonNull(adapter);
        CheckBox checkBox = binding.groupCb;
        // Fully selected becomes unselected, and unselected or partly selected becomes selected.
        // For example, a group with two of five children checked becomes SELECT. A group with no
        // stored state keeps none.
        SelectState state = adapter.selectionStates.get(groupPos);
        if (state != null) {
            int ordinal = state.ordinal();
            if (ordinal == 0) {
                adapter.selectionStates.put(groupPos, SelectState.UN_SELECT);
            } else if (ordinal == 1 || ordinal == 2) {
                adapter.selectionStates.put(groupPos, SelectState.SELECT);
            }
        }
        // A CheckBox toggles itself before its click listener runs, so this is already the new
        // value. The children follow the box, not the tri-state.
        if (checkBox.isChecked()) {
            HashMap<Integer, Boolean> childSelection = adapter.childSelections.get(groupPos);
            // Only the values of existing keys are overwritten, so the map's set of child
            // positions stays the same during iteration.
            for (Map.Entry<Integer, Boolean> entry : childSelection.entrySet()) {
                if (!entry.getValue()) {
                    childSelection.put(entry.getKey(), true);
                }
            }
        } else {
            HashMap<Integer, Boolean> childSelection = adapter.childSelections.get(groupPos);
            for (Map.Entry<Integer, Boolean> entry : childSelection.entrySet()) {
                if (entry.getValue()) {
                    childSelection.put(entry.getKey(), false);
                }
            }
        }
        // Redraws every group and child row so their checkboxes reflect the updated maps.
        adapter.notifyDataSetChanged();
        JunkExpandableAdapter.OnGroupSelectedListener listener = adapter.groupSelectedListener;
        if (listener != null) {
            // The listener must be a JunkCleanCallback. Its activity's selected-size text is
            // rebuilt from the adapter's sum of checked child sizes.
            JunkActivity activity = ((JunkCleanCallback) listener).activity;
            activity.binding.selectSizeTv.setText(activity.getString(R.string.b2, activity.junkAdapter.getSelectedSizeText()));
        }
    }

    public GroupCheckClickListener(JunkExpandableAdapter adapter, ItemJunkGroupBinding binding, int groupPosition) {
        this.adapter = adapter;
        this.binding = binding;
        this.groupPosition = groupPosition;
    }
}
