/*
 * Starts a junk clean from the clean button. It collapses the list groups, disables the button and
 * slides it down, then passes each group's SelectState to the presenter's view. Next it gathers
 * the selected entries of groups 0 to 4 into five lists and runs a CleanTask on a shared executor,
 * with a CleanCallback bound to the presenter. The list is swapped for the progress layout at
 * once, while the clean runs in the background. The activity's presenter and junkAdapter, and the
 * adapter's per-group maps and lists, must already be filled.
 */
package app.junk;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ExpandableListAdapter;

import app.concurrent.AdExecutorHolder;
import app.ads.util.AdManager;
import c.d.a.m.junk.JunkExpandableAdapter;
import app.cleaner.main.junk.clean.presenter.CleanCallback;
import app.cleaner.core.junk.clean.presenter.JunkPresenter;
import app.cleaner.main.junk.task.CleanTask;
import app.cleaner.main.junk.task.CleanTaskCallbacks;
import app.cleaner.core.junk.view.JunkView;
import app.model.ApkEntry;
import app.ads3.Analytics;
import app.text.helper.TextHelper;

import com.obtevo.dailycleaner.junk.JunkActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

public final class CleanClickListener implements View.OnClickListener {


    public final JunkActivity activity;


    @Override
    public final void onClick(View view) {
        JunkActivity activity = this.activity;
        JunkPresenter cleanPresenter = activity.presenter;
        // Only non-VIP users get preloadResultAds. The view is null-checked because the presenter
        // may have none attached.
        if (!AdManager.getBoolean("key_is_vip")) {
            JunkView view_ = cleanPresenter.view;
            if (view_ != null) {
                view_.preloadResultAds();
            }
        }

        // Save the current time as the last junk clean time
        AdManager.saveLong("key_junk_clean_time", System.currentTimeMillis());
        Analytics.getInstance().logEvent("junk_booster_clean", null);
        int groupIndex = 0;
        ExpandableListAdapter expandableListAdapter = activity.binding.junkListElv.getExpandableListAdapter();
        int groupCount = expandableListAdapter.getGroupCount();
        // The guard keeps the do-while from collapsing group 0 of an empty adapter; with 5 groups
        // it collapses indices 0 through 4.
        if (groupCount > 0) {
            do {
                activity.binding.junkListElv.collapseGroup(groupIndex);
            } while (++groupIndex < groupCount);
        }
        // Disabling the button first keeps repeated taps from queuing a second CleanTask while the
        // button slides away.
        activity.binding.junkCleanBtn.setEnabled(false);
        // The property name resolves to setTranslationY, moving the button 500 px down over 200
        // ms.
        ObjectAnimator junkCleanAnimator = ObjectAnimator.ofFloat(activity.binding.junkCleanBtn, "TranslationY", 0.0f, 500.0f);
        junkCleanAnimator.setDuration(200L);
        junkCleanAnimator.start();


        // selectionStates is keyed by group index, using the same 0-4 keys as childSelections and
        // children below.
        HashMap<Integer, SelectState> map = activity.junkAdapter.selectionStates;
        Objects.requireNonNull(cleanPresenter);
        // Group keys 0-4 map in order to the system cache, app cache, APK, log and temp state
        // calls. A group with no state is skipped.
        SelectState groupState = map.get(0);
        if (groupState != null) {
            JunkView view_ = cleanPresenter.view;
            if (view_ != null) {
                view_.setSystemCacheState(groupState);
            }
        }
        groupState = map.get(1);


        if (groupState != null) {
            JunkView view_ = cleanPresenter.view;
            if (view_ != null) {
                view_.setAppCacheState(groupState);
            }
        }

        groupState = map.get(2);

        if (groupState != null) {
            JunkView view_ = cleanPresenter.view;
            if (view_ != null) {
                view_.setApkState(groupState);
            }
        }

        groupState = map.get(3);

        if (groupState != null) {
            JunkView view_ = cleanPresenter.view;
            if (view_ != null) {
                view_.setLogState(groupState);
            }
        }
        groupState = map.get(4);

        if (groupState != null) {
            JunkView view_ = cleanPresenter.view;
            if (view_ != null) {
                view_.setTempState(groupState);
            }
        }


        // Collect the selected items of each group and clean them in the background
        JunkExpandableAdapter junkAdapter = activity.junkAdapter;
        CleanTaskCallbacks callbacks = cleanPresenter.callbacks;
        // The task receives this callback, bound to the presenter, as its last constructor
        // argument.
        CleanCallback callback = new CleanCallback(cleanPresenter);


        // Both checks throw before any task is queued, though by then the button is already
        // disabled and moving.
        Objects.requireNonNull(callbacks);
        Objects.requireNonNull(junkAdapter);

        // Convert the item selections to an array list and add the selected items to it
        ArrayList<ApkEntry> logList = new ArrayList<>();
        // Each group's selection map pairs a child position with its checked flag. A null map for
        // a group, or a null flag, would throw NullPointerException in the loop below.
        Map<Integer, Boolean> logSelectionMap = junkAdapter.childSelections.get(3);
        List<ApkEntry> logChildList = junkAdapter.children.get(3);

        // Only positions flagged true are passed to TextHelper.addListItemAt, along with the
        // group's child list and the output list.
        for (Map.Entry<Integer, Boolean> entry : logSelectionMap.entrySet()) {
            if (entry.getValue()) {
                TextHelper.addListItemAt(entry.getKey(), logChildList, logList);
            }
        }

        ArrayList<ApkEntry> apkList = new ArrayList<>();
        Map<Integer, Boolean> apkSelectionMap = junkAdapter.childSelections.get(2);
        List<ApkEntry> apkChildList = junkAdapter.children.get(2);

        for (Map.Entry<Integer, Boolean> entry : apkSelectionMap.entrySet()) {
            if (entry.getValue()) {
                TextHelper.addListItemAt(entry.getKey(), apkChildList, apkList);
            }
        }

        ArrayList<ApkEntry> tempList = new ArrayList<>();
        Map<Integer, Boolean> tempSelectionMap = junkAdapter.childSelections.get(4);
        List<ApkEntry> tempChildList = junkAdapter.children.get(4);

        for (Map.Entry<Integer, Boolean> entry : tempSelectionMap.entrySet()) {
            if (entry.getValue()) {
                TextHelper.addListItemAt(entry.getKey(), tempChildList, tempList);
            }
        }

        ArrayList<ApkEntry> systemCacheList = new ArrayList<>();
        Map<Integer, Boolean> systemCacheSelectionMap = junkAdapter.childSelections.get(0);
        List<ApkEntry> systemCacheChildList = junkAdapter.children.get(0);

        for (Map.Entry<Integer, Boolean> entry : systemCacheSelectionMap.entrySet()) {
            if (entry.getValue()) {
                TextHelper.addListItemAt(entry.getKey(), systemCacheChildList, systemCacheList);
            }
        }

        ArrayList<ApkEntry> appCacheList = new ArrayList<>();
        Map<Integer, Boolean> appCacheSelectionMap = junkAdapter.childSelections.get(1);
        List<ApkEntry> appCacheChildList = junkAdapter.children.get(1);

        for (Map.Entry<Integer, Boolean> entry : appCacheSelectionMap.entrySet()) {
            if (entry.getValue()) {
                TextHelper.addListItemAt(entry.getKey(), appCacheChildList, appCacheList);
            }
        }

        AdExecutorHolder adExecutorHolder = AdExecutorHolder.getInstance();
        // Arguments run log, APK, temp, system cache, app cache, matching groups 3, 2, 4, 0 and 1;
        // keep this order in step with the CleanTask constructor.
        CleanTask cleanTask = new CleanTask(logList, apkList, tempList, systemCacheList, appCacheList, callback);
        ExecutorService executorService = adExecutorHolder.executor;
        // execute returns at once, so the UI changes below happen before cleaning finishes.
        executorService.execute(cleanTask);

        // Hide the junkListElv view and show the junkLayout view
        activity.binding.junkListElv.setVisibility(View.GONE);
        // junkLayout belongs to itemJunk, whose rows JunkAnimationRunnable later counts down and
        // slides away.
        activity.binding.itemJunk.junkLayout.setVisibility(View.VISIBLE);

    }

    public CleanClickListener(JunkActivity activity) {
        this.activity = activity;
    }

}
