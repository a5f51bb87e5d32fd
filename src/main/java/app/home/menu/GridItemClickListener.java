/*
 * Sends a tap on a FunctionAdapter grid cell to MainActivity.openFunction with the position
 * captured at bind time. Grid cells cover positions 0 to 3. Nothing happens while the adapter has
 * no listener.
 */
package app.home.menu;

import android.view.View;

import com.obtevo.dailycleaner.home.activity.MainActivity;

public final class GridItemClickListener implements View.OnClickListener {
    public final FunctionAdapter adapter;
    public final int position;

    public GridItemClickListener(FunctionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        FunctionAdapter adapter = this.adapter;
        int position = this.position;
        FunctionAdapter.FunctionCallback callback = adapter.listener;
        if (callback != null) {
            MainActivity activity = (MainActivity) callback;
            activity.openFunction(position);
        }
    }
}
