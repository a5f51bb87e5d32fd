/*
 * Shows apps in an expandable list: each group header takes a string resource id from groupIds,
 * and its rows come from the matching list in childItems. Rows show name, size and an icon cached
 * by path. Tick state lives in selections, one map per group keyed by child position. Header and
 * row views are inflated fresh on each call, so convertView is ignored.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.text.format.Formatter;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import app.ads3.SystemInfoUtils;
import app.model.FileEntry;
import app.text.helper.TextHelper;

import com.obtevo.dailycleaner.dailycleaner.databinding.ItemAppGroupBinding;
import com.obtevo.dailycleaner.dailycleaner.databinding.ItemAppsBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppExpandableAdapter2 extends BaseExpandableListAdapter {

   public final List<Integer> groupIds;
   public final List<List<FileEntry>> childItems;
   /**
    * Only groups 0 and 1 get a map, and every child position starts false; getChildView unboxes
    * the entry, so a position without one throws NullPointerException.
    */
   public final List<HashMap<Integer, Boolean>> selections = new ArrayList<>();
   public final LruCache<String, Drawable> iconCache;
   public interface ItemMarker{
   }
   public ItemMarker listener;
   public AppExpandableAdapter2(List<Integer> groupIds, List<List<FileEntry>> childItems) {
      this.groupIds = groupIds;
      this.childItems = childItems;

      // The constructor reads childItems.get(0) and get(1), so childItems needs at least two
      // lists, neither null.
      HashMap<Integer, Boolean> flags = new HashMap<>();
      for (int i = 0; i < childItems.get(0).size(); i++) {
         flags.put(i, false);
      }

      HashMap<Integer, Boolean> flags2 = new HashMap<>();
      for (int i = 0; i < childItems.get(1).size(); i++) {
         flags2.put(i, false);
      }

      selections.add(flags);
      selections.add(flags2);

      // This is one eighth of the maximum heap in bytes: a 256 MiB heap gives 33,554,432. Without
      // a sizeOf override, LruCache counts each entry as one.
      final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 8);
      iconCache = new LruCache<>(maxMemory);
   }

   @Override
   public int getGroupCount() {
      return groupIds == null ? 0 : groupIds.size();
   }

   @Override
   public int getChildrenCount(int groupPosition) {
      return childItems.get(groupPosition) == null ? 0 : childItems.get(groupPosition).size();
   }

   @Override
   public Object getGroup(int groupPosition) {
      return groupIds.get(groupPosition);
   }

   @Override
   public Object getChild(int groupPosition, int childPosition) {
      return childItems.get(groupPosition).get(childPosition);
   }

   @Override
   public long getGroupId(int groupPosition) {
      return groupPosition;
   }

   @Override
   public long getChildId(int groupPosition, int childPosition) {
      return childPosition;
   }

   @Override
   public boolean hasStableIds() {
      return false;
   }

   @Override
   public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

      final ItemAppGroupBinding itemAppGroupBinding = ItemAppGroupBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

      itemAppGroupBinding.titleTv.setText(parent.getContext().getString(groupIds.get(groupPosition)));
      // Expanded headers turn the arrow by 180 degrees; 360 looks the same as 0.
      itemAppGroupBinding.directionIv.setRotation(isExpanded ? 180 : 360);

      // Adds up modifiedTime, which holds each app's byte size, so rows of 10,000,000 and
      // 5,000,000 bytes show a formatted 15,000,000 in parentheses.
      long totalSize = 0;
      for (FileEntry portModel : childItems.get(groupPosition)) {
         totalSize += portModel.modifiedTime;
      }

      itemAppGroupBinding.sizeTv.setText(TextHelper.startBuilderWith("(")
         .append(Formatter.formatFileSize(parent.getContext(), totalSize))
         .append(")")
         .toString());

      return itemAppGroupBinding.getRoot();
   }

   @Override
   public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

      final ItemAppsBinding itemAppsBinding = ItemAppsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

      itemAppsBinding.nameTv.setText(childItems.get(groupPosition).get(childPosition).name);
      itemAppsBinding.sizeTv.setText(Formatter.formatFileSize(parent.getContext(), childItems.get(groupPosition).get(childPosition).modifiedTime));

      final String localPath = childItems.get(groupPosition).get(childPosition).path;
      // Icons are keyed by path: a miss asks SystemInfoUtils.getAppIcon and stores the result, so
      // rebuilt rows reuse the drawable while it stays cached.
      Drawable drawable = iconCache.get(localPath);
      if (drawable == null) {
         drawable = SystemInfoUtils.getAppIcon(parent.getContext(), localPath);
         iconCache.put(localPath, drawable);
      }
      itemAppsBinding.iconIv.setImageDrawable(drawable);

      // Restores the tick from selections, so a rebuilt row shows the state kept in the adapter
      // rather than the inflated default.
      itemAppsBinding.selectedCb.setChecked(selections.get(groupPosition).get(childPosition));

      itemAppsBinding.getRoot().setOnClickListener(new ExpandableAppCheckListener(this, itemAppsBinding, groupPosition, childPosition));

      return itemAppsBinding.getRoot();
   }

   @Override
   public boolean isChildSelectable(int groupPosition, int childPosition) {
      return true;
   }
}
