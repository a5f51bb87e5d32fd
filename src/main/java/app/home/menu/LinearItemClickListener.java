/*
 * Sends a tap on a full-width FunctionAdapter row to MainActivity.openFunction with the position
 * captured at bind time, so openFunction receives 4 or 5 for these rows. Nothing happens while the
 * adapter has no listener.
 */
package app.home.menu;

import android.view.View;

import com.obtevo.dailycleaner.home.activity.MainActivity;

public final class LinearItemClickListener implements View.OnClickListener {
    public final FunctionAdapter adapter;
    public final int position;

    public LinearItemClickListener(FunctionAdapter adapter, int position) {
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
