package app.adapter;

import android.view.View;
import android.widget.CheckBox;

/**
 * Checkbox tap: flips the checkbox, stores the new state and notifies the listener.
 */
public final class AppCheckBoxClickListener implements View.OnClickListener {
    public final AppListAdapter adapter;
    public final AppListAdapter.AppViewHolder holder;
    public final int position;

    public AppCheckBoxClickListener(AppListAdapter adapter, AppListAdapter.AppViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        CheckBox selectedCb = holder.binding.selectedCb;
        // Toggles once more on top of the checkbox's own click handling.
        selectedCb.setChecked(!selectedCb.isChecked());
        // The map is keyed by the adapter position captured at bind time.
        adapter.selectedMap.put(position, holder.binding.selectedCb.isChecked());
        AppListAdapter.OnSelectionChangedListener listener = adapter.listener;
        if (listener != null) {
            listener.onSelectionChanged();
        }
    }
}
