/*
 * Delete-button handler that counts taps in a static counter shared by all instances. It checks
 * the count against a list of ad click counts read from AdManager. On a matching count it calls
 * hideProgress on the presenter's view; otherwise it asks that view to request deletion. In both
 * cases it logs an "apps_delete" event.
 */
package app.listener;

import android.view.View;

import app.ads3.Analytics;
import app.clean.scan.AppCleanPresenter;
import app.clean.view.AppCleanView;
import app.ads.util.AdManager;

import com.obtevo.dailycleaner.app.activity.AppsManagerActivity;

import java.util.ArrayList;

public final class AppsManagerAdClickListener implements View.OnClickListener {
    public final AppsManagerActivity activity;

    public AppsManagerAdClickListener(AppsManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Pre-increment, so the first tap gives a count of 1.
        int count = ++AppsManagerActivity.clickCount;
        AppCleanPresenter presenter = (AppCleanPresenter) activity.presenter;
        // Semicolon-separated click counts at which an ad is shown
        ArrayList<Integer> adTimes = new ArrayList<>();
        String[] parts = AdManager.getString("key_features_ad_time").split(";");
        // A bad part ends parsing but keeps what came before it: "3;x;7" yields only 3.
        try {
            for (String part : parts) {
                adTimes.add(Integer.valueOf(part));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean isAdTime = false;
        for (Integer time : adTimes) {
            if (count == time) {
                isAdTime = true;
                break;
            }
        }
        if (isAdTime) {
            presenter.view.hideProgress();
        } else {
            AppCleanView presenterView = presenter.view;
            if (presenterView != null) {
                presenterView.requestDelete();
            }
        }
        Analytics.getInstance().logEvent("apps_delete", null);
    }
}
