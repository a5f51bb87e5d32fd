package app.adapter;

import android.view.View;
import android.widget.CheckBox;

/**
 * Checkbox tap: stores the state the checkbox toggled to and notifies the listener.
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
        // The checkbox has already toggled itself, so its new state is stored as it is.
        // The map is keyed by the adapter position captured at bind time.
        adapter.selectedMap.put(position, holder.binding.selectedCb.isChecked());
        AppListAdapter.OnSelectionChangedListener listener = adapter.listener;
        if (listener != null) {
            listener.onSelectionChanged();
        }
    }
}
