package app.adapter;

import android.view.View;
import android.widget.CheckBox;

/**
 * Handles a tap on a whole row of AppListAdapter. A row tap does not toggle the box the way a tap
 * on the checkbox does, so this flips it, stores the new state under the bound position and
 * notifies the selection listener if one is set.
 */
public final class AppItemClickListener implements View.OnClickListener {
    public final AppListAdapter adapter;
    public final AppListAdapter.AppViewHolder holder;
    public final int position;

    public AppItemClickListener(AppListAdapter adapter, AppListAdapter.AppViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        CheckBox selectedCb = holder.binding.selectedCb;
        selectedCb.setChecked(!selectedCb.isChecked());
        adapter.selectedMap.put(position, holder.binding.selectedCb.isChecked());
        AppListAdapter.OnSelectionChangedListener listener = adapter.listener;
        if (listener != null) {
            listener.onSelectionChanged();
        }
    }
}
