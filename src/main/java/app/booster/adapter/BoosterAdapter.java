/*
 * Shows a list of scanned apps with a checkbox on each row, and keeps each row's tick in a map
 * keyed by list position. Row and checkbox clicks go through the two click listener classes, which
 * flip that map entry and then ask the attached listener to animate the memory figure.
 * getSelectedApps and getSelectedSize read the same map back. removeApp deletes a row and
 * renumbers the map so its keys still match positions. Each item's count is treated as megabytes
 * and scaled to bytes for display and totals.
 */
package app.booster.adapter;

import android.graphics.drawable.Drawable;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ads3.SystemInfoUtils;
import app.model.ScanItem;

import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.dailycleaner.databinding.ItemBoosterBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BoosterAdapter extends RecyclerView.Adapter {
    /**
     * Rows in display order; a row's index here is the key used in checkedStates and the position
     * held by its click listeners.
     */
    public final List<ScanItem> items = new ArrayList<>();
    /**
     * Tick state per row position; a position with no entry counts as unticked in the selection
     * queries.
     */
    public final Map<Integer, Boolean> checkedStates = new HashMap<>();
    public SelectionListener listener;

    public List<String> getSelectedApps() {
        List<String> selected = new ArrayList<>();
        // Package names come out in the HashMap's iteration order, which need not match row order.
        for (Map.Entry<Integer, Boolean> entry : checkedStates.entrySet()) {
            if (entry.getValue()) {
                selected.add(items.get(entry.getKey()).packageName);
            }
        }
        return selected;
    }

    public float getSelectedSize() {
        int count = 0;
        for (Map.Entry<Integer, Boolean> entry : checkedStates.entrySet()) {
            if (entry.getValue()) {
                // Example: ticked rows with counts 120 and 30 sum to 150, returned as 150 ×
                // 1048576 = 157286400 bytes.
                count += items.get(entry.getKey()).count;
            }
        }
        // item sizes are in megabytes, the result is in bytes
        return ((float) count) * 1024 * 1024;
    }

    /**
     * Sums count over every row whatever its tick state, scaled from megabytes to bytes like
     * getSelectedSize; an empty list gives 0.
     */
    public float getTotalSize() {
        int size = 0;
        for (ScanItem item : items)
            size += item.count;
        return ((float) size) * 1024 * 1024;
    }

    /**
     * Removes only the first row whose package name matches; with no match nothing changes and no
     * notification is sent.
     */
    public void removeApp(String packageName) {
        int idx = 0;
        for (; idx < items.size(); idx++) {
            if (items.get(idx).packageName.equals(packageName)) {
                items.remove(idx);
                // Keys below the removed index stay, the removed key is dropped, and higher keys
                // move down one. Example: removing index 1 from keys {0,1,2,3} leaves {0,1,2},
                // where the old 2 and 3 become 1 and 2.
                Map<Integer, Boolean> shifted = new HashMap<>();
                for (Map.Entry<Integer, Boolean> entry : checkedStates.entrySet()) {
                    int key = entry.getKey();
                    if (key < idx) {
                        shifted.put(key, entry.getValue());
                    } else if (key > idx) {
                        shifted.put(key - 1, entry.getValue());
                    }
                }
                checkedStates.clear();
                checkedStates.putAll(shifted);
                notifyItemRemoved(idx);
                break;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        ScanItem item = items.get(position);
        // The icon is looked up from the item's path, with a bundled drawable as fallback when
        // none is returned.
        Drawable drawable = SystemInfoUtils.getAppIcon(itemHolder.itemView.getContext(), item.path);
        if (drawable == null) {
            drawable = ResourcesCompat.getDrawable(itemHolder.itemView.getContext().getResources(), R.drawable.k3, null);
        }
        itemHolder.binding.iconIv.setImageDrawable(drawable);
        itemHolder.binding.nameTv.setText(item.packageName);
        // Example: a count of 5 is formatted as 5 × 1024 × 1024 = 5242880 bytes.
        itemHolder.binding.sizeTv.setText(Formatter.formatFileSize(itemHolder.itemView.getContext(), item.count * 1024 * 1024));
        // The checkbox is set from the map only when the map holds more entries than this
        // position; otherwise the view keeps its current checked state.
        if (checkedStates.size() > position) {
            itemHolder.binding.selectedCb.setChecked(checkedStates.get(position));
        }
        // Both listeners capture this bind's position and holder, so each rebind replaces them
        // with new ones.
        itemHolder.itemView.setOnClickListener(new RowClickListener(this, position, itemHolder));
        itemHolder.binding.selectedCb.setOnClickListener(new CheckClickListener(this, position, itemHolder));
    }

    /**
     * Has no methods; the click listeners cast it to BoosterActivity to call animateMemory.
     */
    public interface SelectionListener {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(ItemBoosterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the inflated row binding so binding code and click listeners can reach the icon, name,
     * size and checkbox views.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ItemBoosterBinding binding;

        public ItemViewHolder(@NonNull ItemBoosterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
