/*
 * Applies a selection made by tapping a whole row, in the same way as SortCheckListener. It makes
 * the tapped index the only true entry, refreshes every row, saves the map as JSON under
 * key_sort_apps, and then posts IntBox(position) and dismisses the popup when a listener is set.
 */
package app.popup;

import android.view.View;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;

import app.ads.util.AdManager;
import app.holder.IntBox;
import org.greenrobot.eventbus.EventBus;

public final class SortItemClickListener implements View.OnClickListener {
    public final SortAdapter adapter;
    public final int position;

    public SortItemClickListener(SortAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < adapter.sortNames.size(); i++) {
            // Every index up to sortNames.size() is rewritten, so earlier selections are cleared.
            SortAdapter.selectedMap.put(i, i == position);
        }
        adapter.notifyDataSetChanged();
        AdManager.saveString("key_sort_apps", JSON.toJSONString(SortAdapter.selectedMap));
        // The event is posted before dismiss, so subscribers get the position while the popup is
        // still showing.
        if (adapter.listener != null) {
            PopupWindow popup = ((SortPopupHolder) adapter.listener).popup;
            EventBus.getDefault().post(new IntBox(position));
            popup.dismiss();
        }
    }
}
