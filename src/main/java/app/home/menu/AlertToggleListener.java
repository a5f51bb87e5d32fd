/*
 * Handles a tap on an alert row's switch. It inverts the stored state at the row's position and
 * shows the inverted value on the switch.
 */
package app.home.menu;

import android.view.View;

import java.util.List;
import java.util.Objects;

public final class AlertToggleListener implements View.OnClickListener {
    public final AlertSettingAdapter adapter;
    public final AlertSettingAdapter.AlertViewHolder holder;
    public final int position;

    public AlertToggleListener(AlertSettingAdapter adapter, AlertSettingAdapter.AlertViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AlertSettingAdapter adapter = this.adapter;
        AlertSettingAdapter.AlertViewHolder holder = this.holder;
        int position = this.position;
        Objects.requireNonNull(adapter);
        // The switch is set from the old state before the list is updated. Both steps negate the
        // same old value, so the view and the list end up agreeing; for example, false becomes
        // true in both.
        holder.binding.alertSc.setChecked(!adapter.checkedStates.get(position).booleanValue());
        List<Boolean> list = adapter.checkedStates;
        list.set(position, Boolean.valueOf(!list.get(position).booleanValue()));
    }
}
