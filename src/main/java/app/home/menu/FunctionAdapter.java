/*
 * Lists six feature entries in one RecyclerView using two layouts. The first four positions bind a
 * grid cell with an icon and a name. The rest bind a full-width row that also shows a description.
 * Each bound view gets a click listener holding the adapter and its position. Both listener kinds
 * forward that position to MainActivity.openFunction through the listener field, so the entry
 * order here decides which function each index opens.
 */
package app.home.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.dailycleaner.databinding.ItemFunctionGridBinding;
import com.obtevo.dailycleaner.dailycleaner.databinding.ItemFunctionLinearBinding;

import app.model.LabelEntry;

import java.util.ArrayList;
import java.util.List;

public class FunctionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stays null until the host sets it, and while it is null, taps on any item are ignored. The
     * listeners cast it to MainActivity.
     */
    public FunctionCallback listener;
    public final List<LabelEntry> items = new ArrayList<>();

    public FunctionAdapter(Context context) {
        items.add(new LabelEntry(R.drawable.je, context.getString(R.string.ay)));
        items.add(new LabelEntry(R.drawable.jh, context.getString(R.string.cq)));
        items.add(new LabelEntry(R.drawable.jn, context.getString(R.string.ey)));
        items.add(new LabelEntry(R.drawable.jw, context.getString(R.string.j2)));
        // Only the last two entries are given a subtitle, and they are the ones shown in the
        // linear layout, which displays it.
        items.add(new LabelEntry(R.drawable.js, context.getString(R.string.g3), context.getString(R.string.et)));
        items.add(new LabelEntry(R.drawable.jb, context.getString(R.string.an), context.getString(R.string.es)));
    }

    @Override
    public int getItemCount() {
        List<LabelEntry> list = this.items;
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to 3 give type 34, and 4 and above give 35. For example, position 3 yields
        // 34 (grid) and position 4 yields 35 (linear).
        return position > 3 ? 35 : 34;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than 34 or 35 falls back to the linear layout, so an unknown type still
        // gets a usable holder.
        if (viewType == 34) {
            return new GridViewHolder(ItemFunctionGridBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == 35) {
            return new LinearViewHolder(ItemFunctionLinearBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else {
            return new LinearViewHolder(ItemFunctionLinearBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Dispatch is by holder class, not by viewType, so binding always matches whatever
        // onCreateViewHolder built; a holder can be only one of the two classes.
        if (holder instanceof GridViewHolder) {
            GridViewHolder gridHolder = (GridViewHolder) holder;
            LabelEntry info = items.get(position);
            gridHolder.binding.nameTv.setText(info.title);
            gridHolder.binding.iconIv.setImageResource(info.id);
            gridHolder.itemView.setOnClickListener(new GridItemClickListener(this, position));
        }
        if (holder instanceof LinearViewHolder) {
            LinearViewHolder linearHolder = (LinearViewHolder) holder;
            LabelEntry info = items.get(position);
            linearHolder.binding.iconIv.setImageResource(info.id);
            linearHolder.binding.titleTv.setText(info.title);
            linearHolder.binding.descriptionTv.setText(info.subtitle);
            linearHolder.itemView.setOnClickListener(new LinearItemClickListener(this, position));
        }
    }

    /**
     * Empty marker type; both click listeners downcast it to MainActivity to call openFunction.
     */
    public interface FunctionCallback {

    }

    public static class LinearViewHolder extends RecyclerView.ViewHolder {
        public final ItemFunctionLinearBinding binding;

        public LinearViewHolder(@NonNull ItemFunctionLinearBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class GridViewHolder extends RecyclerView.ViewHolder {
        public final ItemFunctionGridBinding binding;

        public GridViewHolder(@NonNull ItemFunctionGridBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
