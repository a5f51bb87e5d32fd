/*
 * Runs the drawer action for one tapped row, chosen by the row position that was fixed at bind
 * time. The adapter's listener is treated as the hosting MainActivity, and the tap is ignored when
 * no listener is set. Positions 0, 3 and 4 open other screens, 1 shows a full-screen rating popup,
 * and 2 opens a share chooser with a store link to this app.
 */
package app.home.menu;

import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.home.activity.AboutActivity;
import com.obtevo.dailycleaner.home.activity.MainActivity;
import com.obtevo.dailycleaner.home.activity.SettingActivity;
import com.obtevo.dailycleaner.vip.VipActivity;

import app.rating.DismissClickListener;
import app.rating.RateOrFeedbackClickListener;
import app.text.helper.TextHelper;

import java.util.Objects;

public final class DrawerItemClickListener implements View.OnClickListener {
    public final DrawerAdapter adapter;
    public final int position;

    public DrawerItemClickListener(DrawerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        DrawerAdapter adapter = this.adapter;
        int position = this.position;
        DrawerAdapter.DrawerCallback callback = adapter.listener;
        if (callback != null) {
            MainActivity activity = (MainActivity) callback;
            // Throws NullPointerException if the activity has no presenter, before any action
            // runs; the presenter itself is not used here.
            Objects.requireNonNull(activity.presenter);
            switch (position) {
                case 0:
                    activity.startActivity(new Intent(activity, VipActivity.class));
                    break;
                case 1:
                    // Skips the popup while the activity is finishing or destroyed, so no window
                    // is shown on an activity that is going away.
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        View layout1 = LayoutInflater.from(activity).inflate(R.layout.cl, null);
                        RatingBar rating_rb = layout1.findViewById(R.id.qt);
                        TextView rating_tv = layout1.findViewById(R.id.ps);
                        TextView cancel_tv = layout1.findViewById(R.id.pq);
                        // MATCH_PARENT for both sizes, so the popup covers the whole screen.
                        PopupWindow popupWindow = new PopupWindow(layout1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        // The cancel button dismisses through DismissClickListener; the rating
                        // button is given the rating bar, the activity and the popup window.
                        cancel_tv.setOnClickListener(new DismissClickListener(popupWindow));
                        rating_tv.setOnClickListener(new RateOrFeedbackClickListener(rating_rb, activity, popupWindow));
                        popupWindow.setTouchable(true);
                        // Touches outside the popup are not delivered to it, so it stays open
                        // until it is dismissed in code.
                        popupWindow.setOutsideTouchable(false);
                        popupWindow.showAtLocation(layout1, Gravity.CENTER, 0, 0);
                    }
                    break;
                case 2:
                    // Appends the app's own package name; for example, a package a.b gives a
                    // details URL ending in id=a.b.
                    String url = TextHelper.startBuilderWith("https://play.google.com/store/apps/details?id=").append(activity.getPackageName()).toString();
                    String shareTitle = activity.getString(R.string.it);
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, url);
                    // Wrapping the intent in a chooser lets the user pick the target app each
                    // time. The chooser is titled with the same string as the drawer's share row.
                    activity.startActivity(Intent.createChooser(shareIntent, shareTitle));
                    break;
                case 3:
                    activity.startActivity(new Intent(activity, AboutActivity.class));
                    break;
                case 4:
                    activity.startActivity(new Intent(activity, SettingActivity.class));
                    break;
            }
        }
    }
}
