/*
 * Handles a tap on a whole row, with the same steps as the checkbox handler. It flips the row's
 * tick in the adapter map and on the checkbox, then calls animateMemory on any attached listener,
 * cast to BoosterActivity.
 */
package app.booster.adapter;

import android.view.View;

import com.obtevo.dailycleaner.booster.activity.BoosterActivity;

public final class RowClickListener implements View.OnClickListener {
    public final BoosterAdapter adapter;
    public final int position;
    public final BoosterAdapter.ItemViewHolder holder;

    public RowClickListener(BoosterAdapter adapter, int position, BoosterAdapter.ItemViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        BoosterAdapter adapter = this.adapter;
        int position = this.position;
        BoosterAdapter.ItemViewHolder holder = this.holder;
        // When the map holds no more entries than the position, nothing is toggled, but the
        // animation call below still runs.
        if (adapter.checkedStates.size() > position) {
            holder.binding.selectedCb.setChecked(!adapter.checkedStates.get(position));
            adapter.checkedStates.put(position, !adapter.checkedStates.get(position));
        }
        BoosterAdapter.SelectionListener listener = adapter.listener;
        if (listener != null) {
            ((BoosterActivity) listener).animateMemory();
        }
    }
}
