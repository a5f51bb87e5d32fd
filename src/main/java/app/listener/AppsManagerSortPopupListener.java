/*
 * Opens a full-screen sort menu that lists three option strings from the app's resources. A tap
 * logs an "apps_delete" event and builds the list. Only while the activity is neither finishing
 * nor destroyed, it inflates the layout into a PopupWindow and shows it anchored top-end. It hands
 * that window to ClosePopupListener for backdrop taps, and to SortPopupHolder as the SortAdapter's
 * item listener.
 */
package app.listener;

import android.app.Application;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.ads3.Analytics;
import app.popup.ClosePopupListener;
import app.popup.SortAdapter;
import app.popup.SortPopupHolder;

import com.obtevo.dailycleaner.CleanerApplication;
import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.app.activity.AppsManagerActivity;
import com.obtevo.dailycleaner.dailycleaner.databinding.LayoutSortBinding;

import java.util.ArrayList;

public final class AppsManagerSortPopupListener implements View.OnClickListener {
    public final AppsManagerActivity activity;

    public AppsManagerSortPopupListener(AppsManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Analytics.getInstance().logEvent("apps_delete", null);
        Application application = CleanerApplication.instance;
        ArrayList<String> list = new ArrayList<>();
        list.add(application.getString(R.string.iu));
        list.add(application.getString(R.string.jf));
        list.add(application.getString(R.string.h9));
        // Showing a window from a finishing or destroyed activity fails, so the popup is skipped
        // in that case, while the analytics event has already been logged.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            LayoutSortBinding binding = LayoutSortBinding.inflate(LayoutInflater.from(activity));
            // Both sizes are MATCH_PARENT, so the backdrop covers the screen.
            PopupWindow window = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            binding.getRoot().setOnClickListener(new ClosePopupListener(window));
            window.setAnimationStyle(R.style.tp);
            SortAdapter sortAdapter = new SortAdapter(list);
            sortAdapter.listener = new SortPopupHolder(window);
            binding.sortRv.setAdapter(sortAdapter);
            window.setTouchable(true);
            // Being focusable with outside touches enabled lets the popup receive key events such
            // as back, as well as taps outside its content.
            window.setFocusable(true);
            window.setOutsideTouchable(true);
            window.showAtLocation(binding.getRoot(), Gravity.TOP | Gravity.END, 0, 0);
        }
    }
}
