/*
 * Lists sort options with one checkbox each and keeps exactly one selection after any tap. The
 * selection is a static map from row index to checked state, shared with SortItemClickListener and
 * SortCheckListener. The constructor loads it from the key_sort_apps setting, or builds a default
 * when that setting is empty. Each bind creates click listeners for the whole row and for the
 * checkbox. Those listeners rewrite the map, save it back as JSON, and use the listener field to
 * reach the popup they close.
 */
package app.popup;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.obtevo.dailycleaner.dailycleaner.databinding.ItemSortBinding;

import java.util.HashMap;
import java.util.List;

import app.ads.util.AdManager;

public class SortAdapter extends RecyclerView.Adapter {
    /**
     * Static, so every adapter instance and both click listeners read and write the same map; keys
     * are row positions starting at 0.
     */
    public static HashMap<Integer, Boolean> selectedMap = new HashMap<>();
    public final List<String> sortNames;

    /**
     * Set from outside; the click listeners cast it to SortPopupHolder, so any other SortCallback
     * here would make a click throw ClassCastException.
     */
    public SortCallback listener;

    public SortAdapter(List<String> sortNames) {
        this.sortNames = sortNames;
        String key_sort_apps = AdManager.getString("key_sort_apps");
        if (TextUtils.isEmpty(key_sort_apps)) {
            // 无保存记录时默认选中第二项
            for (int i = 0; i < sortNames.size(); i++) {
                // Example: three names give {0=false, 1=true, 2=false}; entries are put into the
                // existing map rather than replacing it.
                HashMap<Integer, Boolean> integerBooleanHashMap = selectedMap;
                Integer integer = i;
                if (i == 1) {
                    integerBooleanHashMap.put(integer, true);
                } else {
                    integerBooleanHashMap.put(integer, false);
                }
            }
        } else {
            // Replaces the static map with the saved one, so its keys are whatever was last saved
            // rather than derived from sortNames.
            selectedMap = JSON.parseObject(key_sort_apps, new TypeReference<HashMap<Integer, Boolean>>() {
            });
        }
    }

    /**
     * Empty type with no methods; SortPopupHolder implements it to carry the popup that a
     * selection closes.
     */
    public interface SortCallback {

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SortViewHolder(ItemSortBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SortViewHolder sortViewHolder = (SortViewHolder) holder;
        String sort = sortNames.get(position);
        // The checkbox state comes straight from the shared map by row position.
        Boolean isSelect = selectedMap.get(position);
        sortViewHolder.binding.sortNameTv.setText(sort);
        sortViewHolder.binding.selectCb.setChecked(isSelect);
        // New listeners capture this bind's position, so a rebound row always reports its current
        // index.
        sortViewHolder.itemView.setOnClickListener(new SortItemClickListener(this, position));
        sortViewHolder.binding.selectCb.setOnClickListener(new SortCheckListener(this, position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return sortNames == null ? 0 : sortNames.size();
    }

    public static class SortViewHolder extends RecyclerView.ViewHolder {
        public final ItemSortBinding binding;

        public SortViewHolder(@NonNull ItemSortBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
