/*
 * Supplies the rows of a navigation drawer: five icon-and-title entries, built once in the
 * constructor in a fixed order that DrawerItemClickListener relies on to map a tapped position to
 * an action. Binding styles the first row as highlighted, hides that row for VIP users, and
 * attaches a listener that carries the adapter and the position. Taps reach the host only through
 * the listener field, which must be set to a MainActivity for any action to run.
 */
package app.home.menu;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.dailycleaner.databinding.ItemDrawerBinding;

import app.ads.util.AdManager;
import app.model.LabelEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DrawerAdapter extends RecyclerView.Adapter {
    public final Context context;

    /**
     * While this is null, clicks do nothing; DrawerItemClickListener casts a non-null value to
     * MainActivity.
     */
    public DrawerCallback listener;
    /**
     * The order matters: index 0 opens the VIP screen, 1 shows the rating popup, 2 shares, 3 opens
     * About and 4 opens Settings, as dispatched in DrawerItemClickListener.
     */
    public final List<LabelEntry> items = new ArrayList<>();

    public DrawerAdapter(Context context) {
        this.context = context;
        items.add(new LabelEntry(R.drawable.ka, context.getString(R.string.im)));
        items.add(new LabelEntry(R.drawable.k8, context.getString(R.string.ig)));
        items.add(new LabelEntry(R.drawable.k_, context.getString(R.string.it)));
        items.add(new LabelEntry(R.drawable.k7, context.getString(R.string.af)));
        items.add(new LabelEntry(R.drawable.k9, context.getString(R.string.is)));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DrawerViewHolder(ItemDrawerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        DrawerViewHolder drawerViewHolder = (DrawerViewHolder) holder;
        List<LabelEntry> items = this.items;
        Objects.requireNonNull(drawerViewHolder);
        // Only the first row gets the highlight colour and bold type.
        if (position == 0) {
            drawerViewHolder.binding.functionNameTv.setTextColor(context.getResources().getColor(R.color.br));
            drawerViewHolder.binding.functionNameTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        // When the stored flag key_is_vip is true, the first row is set to GONE, so it takes no
        // space in the list.
        if (AdManager.getBoolean("key_is_vip") && position == 0) {
            drawerViewHolder.binding.getRoot().setVisibility(View.GONE);
        }
        drawerViewHolder.binding.functionNameTv.setText(items.get(position).title);
        drawerViewHolder.binding.functionIconIv.setImageResource(items.get(position).id);
        drawerViewHolder.itemView.setOnClickListener(new DrawerItemClickListener(this, position));
    }

    /**
     * Marker type with no methods; the click listener downcasts it to MainActivity.
     */
    public interface DrawerCallback {
    }

    public class DrawerViewHolder extends RecyclerView.ViewHolder {
        public final ItemDrawerBinding binding;

        public DrawerViewHolder(@NonNull ItemDrawerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
