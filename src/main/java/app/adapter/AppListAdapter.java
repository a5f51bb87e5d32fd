/*
 * RecyclerView adapter for a flat list of app entries, each with a checkbox. setItems replaces the
 * list and resets selectedMap to all false. onBindViewHolder fills a row from items, the icon
 * cache and selectedMap, then attaches row and checkbox click listeners that write back into
 * selectedMap and call listener. countSelected and hasSelection read the same map, which is keyed
 * by adapter position rather than by entry.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.text.format.Formatter;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ads3.SystemInfoUtils;
import app.model.FileEntry;

import com.obtevo.dailycleaner.dailycleaner.databinding.ItemAppsBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppListAdapter extends RecyclerView.Adapter {
    public final List<FileEntry> items = new ArrayList<>();
    public final HashMap<Integer, Boolean> selectedMap = new HashMap<>();
    /**
     * Keyed by path; with no sizeOf override the limit is a count of entries, not bytes.
     */
    public final LruCache<String, Drawable> iconCache = new LruCache<>((int) (Runtime.getRuntime().maxMemory() / 8));
    public OnSelectionChangedListener listener;

    public class AppViewHolder extends RecyclerView.ViewHolder {
        public final ItemAppsBinding binding;

        public AppViewHolder(@NonNull ItemAppsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnSelectionChangedListener {
        void onSelectionChanged();
    }

    /**
     * Replaces the contents and marks every new position unselected. Keys from the previous
     * contents are dropped.
     */
    public void setItems(List<FileEntry> items) {
        this.items.clear();
        this.items.addAll(items);
        selectedMap.clear();
        for (int i = 0; i < this.items.size(); i++) {
            selectedMap.put(i, false);
        }
        // Refreshes the whole list, because the content and check state of every position may have
        // changed.
        notifyDataSetChanged();
    }

    /**
     * Walks every entry, so the cost grows with the list size; an empty map gives 0.
     */
    public int countSelected() {
        int count = 0;
        for (Map.Entry<Integer, Boolean> entry : selectedMap.entrySet()) {
            if (entry.getValue()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Stops at the first true value, and returns false for an empty map.
     */
    public Boolean hasSelection() {
        for (Map.Entry<Integer, Boolean> entry : selectedMap.entrySet()) {
            if (entry.getValue()) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppViewHolder(ItemAppsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AppViewHolder appViewHolder = (AppViewHolder) holder;
        String path = items.get(position).path;
        Drawable drawable = iconCache.get(path);
        if (drawable == null) {
            drawable = SystemInfoUtils.getAppIcon(appViewHolder.itemView.getContext(), path);
            iconCache.put(path, drawable);
        }
        appViewHolder.binding.iconIv.setImageDrawable(drawable);
        appViewHolder.binding.nameTv.setText(items.get(position).name);
        appViewHolder.binding.sizeTv.setText(Formatter.formatFileSize(appViewHolder.itemView.getContext(), items.get(position).modifiedTime));
        // Unboxing needs a key for this position, which setItems provides for every index.
        appViewHolder.binding.selectedCb.setChecked(selectedMap.get(position));
        // Both listeners capture the position at bind time and write to selectedMap under it.
        appViewHolder.itemView.setOnClickListener(new AppItemClickListener(this, appViewHolder, position));
        appViewHolder.binding.selectedCb.setOnClickListener(new AppCheckBoxClickListener(this, appViewHolder, position));
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : items.size();
    }
}
