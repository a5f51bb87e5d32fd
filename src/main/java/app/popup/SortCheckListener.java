/*
 * Applies a selection made through a row's checkbox. It marks only the tapped position as checked,
 * redraws all rows, and saves the map as JSON under key_sort_apps. When the adapter has a
 * listener, it posts the position on the default EventBus and closes the sort popup.
 */
package app.popup;

import android.view.View;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;

import app.ads.util.AdManager;
import app.holder.IntBox;
import org.greenrobot.eventbus.EventBus;

public final class SortCheckListener implements View.OnClickListener {
    public final SortAdapter adapter;
    public final int position;

    public SortCheckListener(SortAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < adapter.sortNames.size(); i++) {
            // Example: position 2 with four names gives {0=false, 1=false, 2=true, 3=false}.
            SortAdapter.selectedMap.put(i, i == position);
        }
        adapter.notifyDataSetChanged();
        AdManager.saveString("key_sort_apps", JSON.toJSONString(SortAdapter.selectedMap));
        // Without a listener the choice is still saved, but no event is posted and the popup stays
        // open.
        if (adapter.listener != null) {
            PopupWindow popup = ((SortPopupHolder) adapter.listener).popup;
            EventBus.getDefault().post(new IntBox(position));
            popup.dismiss();
        }
    }
}
