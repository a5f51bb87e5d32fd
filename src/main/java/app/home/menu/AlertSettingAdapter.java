/*
 * Shows a list of alert toggles, one row per title, each with a switch whose starting state is
 * copied from PermissionUtils.getAlertStates(). The adapter keeps two parallel lists, titles and
 * checkedStates, matched by index. Binding reads both lists at the same position. Each row's
 * AlertToggleListener flips that row's entry in checkedStates, so the list, not the switch view,
 * holds the current state.
 */
package app.home.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.dailycleaner.databinding.ItemSettingAlertBinding;

import app.net.ads.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

public class AlertSettingAdapter extends RecyclerView.Adapter {
    public List<String> titles;
    /**
     * Mutable list that AlertToggleListener rewrites in place, so the entry at index i must stay
     * aligned with titles.get(i).
     */
    public final List<Boolean> checkedStates = new ArrayList<>();

    public AlertSettingAdapter(Context context) {
        List<String> strings = new ArrayList<>();
        strings.add(context.getString(R.string.id));
        strings.add(context.getString(R.string.aw));
        strings.add(context.getString(R.string.co));
        strings.add(context.getString(R.string.ew));
        titles = strings;
        // Copies the returned states into this adapter's own list, so toggles here change only
        // this list.
        checkedStates.addAll(PermissionUtils.getAlertStates());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AlertViewHolder(ItemSettingAlertBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        AlertViewHolder alertViewHolder = (AlertViewHolder) holder;
        List<String> titles = this.titles;
        alertViewHolder.binding.titleTv.setText(titles.get(position));
        alertViewHolder.binding.alertSc.setChecked(checkedStates.get(position).booleanValue());
        // A new listener is attached on every bind, replacing the earlier one, so a recycled
        // holder acts on the position it now shows.
        alertViewHolder.binding.alertSc.setOnClickListener(new AlertToggleListener(this, alertViewHolder, position));
    }

    @Override
    public int getItemCount() {
        // The row count comes from titles alone, so checkedStates needs at least as many entries
        // or binding throws IndexOutOfBoundsException.
        return titles.size();
    }

    public class AlertViewHolder extends RecyclerView.ViewHolder {
        public final ItemSettingAlertBinding binding;

        public AlertViewHolder(@NonNull ItemSettingAlertBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
