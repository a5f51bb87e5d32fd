/*
 * RecyclerView adapter that flattens a list of groups into rows: one header row per group,
 * followed by one row per child unless the group is collapsed. getItemCount, getGroupItem and
 * getItemViewType each walk the groups in order to map a flat position to a group or a row kind,
 * and child binding repeats that walk to find the entry. The row count is cached in itemCount,
 * which ItemClickListener resets after flipping a header's collapsed flag. Binding reads
 * MediaSelectionAdapter fields, so the concrete adapter has to be that class.
 */
package app.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.format.Formatter;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.media.adapter.MediaSelectionAdapter;
import app.media.adapter.SelectAllListener;
import app.media.adapter.SelectItemListener;
import app.cache.model.FileEntry;
import app.cache.model.NamedFileEntry;
import app.text.helper.TextHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.obtevo.dailycleaner.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件名：GroupedAdapter
 * 功能简介：可展开/收起的分组列表适配器
 */
public abstract class GroupedAdapter<K, V> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each group takes one header row, followed by all its children only while collapsed is false.
     * When collapsed is true, only the header row is shown.
     */
    public final List<Group<K, V>> groups;
    public final int layoutId;
    public final int childLayoutId;
    public final Context context;

    /**
     * Cached row count, where 0 means not yet computed. Any change to groups or collapsed flags
     * must reset it to 0 before notifying.
     */
    public int itemCount = 0;

    /**
     * A passed list is kept as the same instance, so later edits to it show here but must also
     * reset itemCount; null becomes a new empty list.
     */
    public GroupedAdapter(Context context, int layoutId, int childLayoutId, List<Group<K, V>> groups) {
        this.context = context;
        this.layoutId = layoutId;
        this.childLayoutId = childLayoutId;
        this.groups = groups == null ? new ArrayList<>() : groups;
    }

    public Group<K, V> getGroupItem(int position) {
        // Tracks the last row index each group covers. For example, with two groups of 3 children
        // and collapsed false, rows 0-3 map to the first and 4-7 to the second. Positions past the
        // end return null.
        int offset = -1;

        for (Group<K, V> group : groups) {
            offset += (group.collapsed ? 1 : 1 + group.children.size());

            if (position <= offset) {
                return group;
            }
        }

        return null;
    }

    @Override
    public int getItemCount() {
        // With no rows the count stays 0, so an empty adapter recounts on every call.
        if (itemCount == 0) {
            int count = 0;
            for (Group<K, V> group : groups) {
                count += (group.collapsed ? 1 : 1 + group.children.size());
            }

            itemCount = count;
        }

        return itemCount;
    }

    /**
     * Returns 0 for a header row and 1 for a child row. Example: group A is collapsed with 3
     * children and group B is expanded with 2. A's header is row 0 and B's header is row 1. Offset
     * then grows to 3, so rows 2 and 3 return 1.
     */
    @Override
    public int getItemViewType(int position) {
        int offset = -1;

        for (Group<K, V> group : groups) {
            offset++;

            if (group.collapsed) {
                if (offset == position) {
                    return 0;
                }

                continue;
            }

            if (offset == position) {
                return 0;
            }

            offset += group.children.size();

            if (position <= offset) {
                return 1;
            }
        }

        // Positions past the last row fall back to the header type.
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 gets the child layout; any other type gets the header layout.
        if (viewType == 1) {
            return new ChildHolder(LayoutInflater.from(context).inflate(childLayoutId, parent, false));
        }
        return new GroupHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    public static class GroupHolder extends BaseHolder {
        public GroupHolder(@NonNull View root) {
            super(root);
        }
    }

    public static class ChildHolder extends BaseHolder {
        public ChildHolder(@NonNull View root) {
            super(root);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every row first gets the collapse toggle listener; child rows replace it further down.
        holder.itemView.setOnClickListener(new ItemClickListener(this, holder, position));

        BaseHolder baseHolder = (BaseHolder) holder;
        // Groups are cast to NamedFileEntry headers with FileEntry children, and screenWidth,
        // context2 and config are read from this cast adapter.
        final MediaSelectionAdapter adapter = (MediaSelectionAdapter) this;
        GroupHolder groupHolder;

        if (baseHolder instanceof GroupHolder) {
            groupHolder = (GroupHolder) baseHolder;
            TextView title = groupHolder.findView(R.id.uc);
            TextView path = groupHolder.findView(R.id.rr);
            CheckBox selAll = groupHolder.findView(R.id.m3);
            ImageView img = groupHolder.findView(R.id.gg);
            ConstraintLayout clParent = groupHolder.findView(R.id.ri);

            Group<NamedFileEntry, FileEntry> group = (Group<NamedFileEntry, FileEntry>) adapter.getGroupItem(position);
            final NamedFileEntry header = group.header;
            final List<FileEntry> children = group.children;

            path.setText(TextHelper.startBuilderWith("(").append(header.path).append(")").toString());
            title.setText(header.name);

            boolean selected = true;

            // Only state ordinal 0 shows the box checked, with its own drawable. Ordinals 1 and 2
            // each get a different drawable and stay unchecked. Higher ordinals stay unchecked and
            // keep whatever drawable the recycled view had.
            int state = header.state.ordinal();
            if (state != 0) {
                if (state == 1) {
                    selAll.setButtonDrawable(R.drawable.l9);
                } else if (state == 2) {
                    selAll.setButtonDrawable(R.drawable.jz);
                }
                selected = false;
            } else {
                selAll.setButtonDrawable(R.drawable.l1);
            }

            selAll.setChecked(selected);
            // The arrow icon follows the group's collapsed flag.
            img.setImageResource(group.collapsed ? R.drawable.k5 : R.drawable.jk);
            // Tapping the header area goes to SelectAllListener with the checkbox, the header and
            // the group's children.
            clParent.setOnClickListener(new SelectAllListener(adapter, selAll, header, children));
        } else if (baseHolder instanceof ChildHolder) {
            ChildHolder childHolder = (ChildHolder) baseHolder;
            ImageView img = childHolder.findView(R.id.k5);
            TextView size = childHolder.findView(R.id.rr);
            TextView name = childHolder.findView(R.id.nl);
            CheckBox selItem = childHolder.findView(R.id.rh);
            ConstraintLayout clParent = childHolder.findView(R.id.ri);

            // Thumbnails are square, a third of screenWidth minus 15; for 1080 that is 360 - 15 =
            // 345 pixels.
            int w = adapter.screenWidth / 3;
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(w - 15, w - 15);
            img.setLayoutParams(params);

            // Repeats the getItemViewType walk to find the entry. Inside an expanded group the
            // child index counts back from offset: with 2 children, offset 3 and position 2, the
            // index is 1 - 1 = 0.
            int offset = -1;

            Object found = null;
            for (Group<NamedFileEntry, FileEntry> group : adapter.groups) {
                offset++;
                if (group.collapsed) {
                    if (offset == position) {
                        found = group.header;
                        break;
                    }
                    continue;
                }

                if (offset == position) {
                    found = group.header;
                    break;
                }

                offset += group.children.size();

                if (position <= offset) {
                    int index = (group.children.size() - 1) - (offset - position);
                    found = group.children.get(index);
                    break;
                }
            }
            // This holder is only created for view type 1, and for those positions the walk ends
            // on a child entry.
            FileEntry item = (FileEntry) found;

            // The size shown is the file's current length, formatted with context2.
            size.setText(Formatter.formatFileSize(adapter.context2, item.file.length()));
            name.setText(item.file.getName());
            selItem.setChecked(item.selected);

            // The placeholder follows config's ordinal: 1 and 2 each pick their own drawable, and
            // 0 or any other value keeps the default.
            int placeholder = R.drawable.ks;
            int type = adapter.config.ordinal();
            if (type != 0) {
                if (type == 1) {
                    placeholder = R.drawable.iq;
                } else if (type == 2) {
                    placeholder = R.drawable.lb;
                }
            }

            // Glide loads the file by absolute path into the thumbnail and shows the placeholder
            // until the load finishes.
            RequestBuilder<Drawable> requestBuilder = Glide.with(adapter.context2)
                    .load(item.file.getAbsolutePath())
                    .placeholder(placeholder);

            requestBuilder.into(img);

            // Replacing the row listener means child taps go to SelectItemListener and never reach
            // the collapse toggle.
            childHolder.itemView.setOnClickListener(new SelectItemListener(adapter, selItem, item));
        }
    }



    /**
     * Caches findViewById results per id in views, so repeated binds skip the tree lookup.
     */
    public static abstract class BaseHolder extends RecyclerView.ViewHolder {
        public final View root;
        public final SparseArray<View> views = new SparseArray<>();

        public BaseHolder(@NonNull View itemView) {
            super(itemView);
            this.root = itemView;
        }

        public <T extends View> T findView(int id) {
            T view = (T) views.get(id);
            if (view == null) {
                view = root.findViewById(id);
                views.put(id, view);
            }

            return view;
        }
    }

    /**
     * New groups start expanded because collapsed defaults to false.
     */
    public static class Group<K, V> {
        public boolean collapsed = false;
        public K header;
        public List<V> children;

        public Group(K header, List<V> children) {
            this.header = header;
            this.children = children;
        }
    }
}
