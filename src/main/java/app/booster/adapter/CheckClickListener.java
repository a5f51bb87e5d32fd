/*
 * Handles a tap on a row's checkbox. If the adapter's map holds more entries than the bound
 * position, it flips that entry and the checkbox. It then calls animateMemory on any attached
 * listener.
 */
package app.booster.adapter;

import android.view.View;

import com.obtevo.dailycleaner.booster.activity.BoosterActivity;

public final class CheckClickListener implements View.OnClickListener {
    public final BoosterAdapter adapter;
    public final int position;
    public final BoosterAdapter.ItemViewHolder holder;

    public CheckClickListener(BoosterAdapter adapter, int position, BoosterAdapter.ItemViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        BoosterAdapter adapter = this.adapter;
        int position = this.position;
        BoosterAdapter.ItemViewHolder holder = this.holder;
        if (adapter.checkedStates.size() > position) {
            // The checkbox and the map are both set from the old map value, so they end up
            // agreeing even though the checkbox has already toggled itself on click.
            holder.binding.selectedCb.setChecked(!adapter.checkedStates.get(position));
            adapter.checkedStates.put(position, !adapter.checkedStates.get(position));
        }
        BoosterAdapter.SelectionListener listener = adapter.listener;
        if (listener != null) {
            ((BoosterActivity) listener).animateMemory();
        }
    }
}
