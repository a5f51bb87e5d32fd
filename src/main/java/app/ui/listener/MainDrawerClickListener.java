/*
 * Click handler that opens the main screen's drawer from the START edge. Because START follows
 * layout direction, this is the left edge in left-to-right layouts and the right edge in
 * right-to-left ones.
 */
package app.ui.listener;

import android.view.Gravity;
import android.view.View;

import com.obtevo.dailycleaner.home.activity.MainActivity;

public final class MainDrawerClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainDrawerClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.binding.drawerMain.openDrawer(Gravity.START);
    }
}
