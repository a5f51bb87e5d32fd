package app.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// ==================== app/base/ItemClickListener.java ====================
public final class ItemClickListener implements View.OnClickListener {
    public final GroupedAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final int position;

    @Override
    public final void onClick(View view) {
        // 点击分组头时展开/收起
        if (holder instanceof GroupedAdapter.GroupHolder) {
            // Only group headers react. Flipping collapsed changes the row count, so the cached
            // itemCount is reset to 0 to force a recount before refreshing.
            adapter.getGroupItem(holder.getAdapterPosition()).collapsed ^= true;
            adapter.itemCount = 0;
            adapter.notifyDataSetChanged();
        }
    }

    public ItemClickListener(GroupedAdapter adapter, RecyclerView.ViewHolder viewHolder, int position) {
        this.adapter = adapter;
        this.holder = viewHolder;
        this.position = position;
    }
}
