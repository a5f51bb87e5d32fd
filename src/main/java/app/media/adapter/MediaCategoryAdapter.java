/*
 * Shows a fixed three-row list of media categories, each row titled from a string resource and
 * optionally showing a size text. The constructor fills titles in order, and onBindViewHolder
 * reads titles and sizes at the same position. Each row's click is handed to a
 * MediaTypeClickListener holding that position, which reads the public listener field when the row
 * is tapped.
 */
package app.media.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.dailycleaner.databinding.ItemMediaFileBinding;

import java.util.ArrayList;
import java.util.List;

// 媒体类型适配器
public class MediaCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 标题列表
    public final List<Integer> titles = new ArrayList<>();
    // 点击监听器
    public CategoryListener listener;  // 点击事件回调
    // 文件大小列表
    public final List<String> sizes = new ArrayList<>(); // 文件大小列表

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new MediaFileViewHolder(ItemMediaFileBinding.inflate(inflater, parent, false));
    }

    // 绑定数据
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MediaFileViewHolder viewHolder = (MediaFileViewHolder) holder;
        // 设置标题
        viewHolder.binding.titleTv.setText(viewHolder.itemView.getContext().getString(titles.get(position)));
        // 如果大小不为空，则设置大小
        if (!sizes.isEmpty()) {
            viewHolder.binding.sizeTv.setText(sizes.get(position));
        }

        // 设置监听器
        viewHolder.itemView.setOnClickListener(new MediaTypeClickListener(this, position));

    }

    // 获取item数量
    @Override
    public int getItemCount() {
        // titles is final and initialized at declaration, so the null branch never applies; the
        // count is the three titles added in the constructor unless outside code edits the public
        // list.
        return titles == null ? 0 : titles.size();
    }

    // 构造方法
    public MediaCategoryAdapter() {
        // 添加标题
        titles.add(R.string.i9);
        titles.add(R.string.aq);
        titles.add(R.string.jk);
    }

    // 点击事件回调接口
    public interface CategoryListener {

    }


    // 定义ViewHolder内部类
    public static class MediaFileViewHolder extends RecyclerView.ViewHolder {
        // 定义binding
        public final ItemMediaFileBinding binding;

        // 构造方法
        public MediaFileViewHolder(@NonNull ItemMediaFileBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
