/*
 * Runnable that, each time it runs, builds a new RemoveAdPopup and shows it over the main activity
 * with text read from a string resource.
 */
package app.ui.listener;

import app.popup.RemoveAdPopup;

import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.home.activity.MainActivity;

public final class MainHintTask implements Runnable {
    public final MainActivity activity;

    public MainHintTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        new RemoveAdPopup().show(activity, activity.getString(R.string.jc));
    }
}
