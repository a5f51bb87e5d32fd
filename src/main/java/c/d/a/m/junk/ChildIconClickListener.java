/*
 * Click handler for a child row's icon, so a tap on the icon toggles the same child selection as
 * its checkbox. The adapter flips the stored flag and the checkbox together and recomputes the
 * group state, and then the child-selection listener is told.
 */
package c.d.a.m.junk;

import android.view.View;

import app.junk.JunkSelectSizeCallback;

import com.obtevo.dailycleaner.dailycleaner.databinding.ItemJunkChildBinding;

import java.util.Objects;

public final class ChildIconClickListener implements View.OnClickListener {
    public final JunkExpandableAdapter adapter;
    public final int groupPosition;
    public final int childPosition;
    public final ItemJunkChildBinding binding;

    @Override
    public final void onClick(View v) {
        JunkExpandableAdapter adapter = this.adapter;
        int groupPos = this.groupPosition;
        int childPos = this.childPosition;
        ItemJunkChildBinding binding = this.binding;
        Objects.requireNonNull(adapter);
        // The icon is not a checkbox, so here the box changes only through toggleChild, which sets
        // it from the stored flag.
        adapter.toggleChild(groupPos, childPos, binding.childCb);
        JunkExpandableAdapter.OnChildSelectedListener listener = adapter.childSelectedListener;
        if (listener != null) {
            ((JunkSelectSizeCallback) listener).onSelectionChanged();
        }
    }

    public ChildIconClickListener(JunkExpandableAdapter adapter, int groupPosition, int childPosition, ItemJunkChildBinding binding) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        this.binding = binding;
    }
}
