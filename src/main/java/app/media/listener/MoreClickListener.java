package app.media.listener;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.popup.ClosePopupListener;
import app.popup.SortAdapter;
import app.popup.SortPopupHolder;

import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.dailycleaner.databinding.LayoutSortBinding;

import java.util.List;

/**
 * Opens the full-screen sort menu with the given labels. The chosen position is saved under
 * key_sort_apps and posted as an IntBox, which the activity's onSortEvent receives.
 */
public final class MoreClickListener implements View.OnClickListener {
    public final Activity activity;
    public final List<String> sortNames;

    public MoreClickListener(Activity activity, List<String> sortNames) {
        this.activity = activity;
        this.sortNames = sortNames;
    }

    @Override
    public final void onClick(View view) {
        // A popup cannot be attached to a finishing or destroyed activity.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            LayoutSortBinding binding = LayoutSortBinding.inflate(LayoutInflater.from(activity));
            PopupWindow window = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            binding.getRoot().setOnClickListener(new ClosePopupListener(window));
            window.setAnimationStyle(R.style.tp);
            SortAdapter sortAdapter = new SortAdapter(sortNames);
            sortAdapter.listener = new SortPopupHolder(window);
            binding.sortRv.setAdapter(sortAdapter);
            window.setTouchable(true);
            window.setFocusable(true);
            window.setOutsideTouchable(true);
            // Gravity.TOP | Gravity.END
            window.showAtLocation(binding.getRoot(), Gravity.END | Gravity.TOP, 0, 0);
        }
    }
}
