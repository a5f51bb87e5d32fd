/*
 * Shows a list of app entries (FileEntry) in one of several layouts and hands the entries the user
 * checks to AppsDeleteActivity. initViews asks AppCleanPresenter to loadApps, and the presenter
 * answers through the AppCleanView callbacks. showApps and showFlatApps fill the flat
 * RecyclerView, while showGroups and showTitledGroups fill the ExpandableListView, and each one
 * records the shown layout in sortMode. Sort choices and delete confirmations arrive as EventBus
 * events, which are received only between onStart and onStop. onDeleteAppEvent uses sortMode to
 * pick which adapter's checked items to collect, then starts the delete screen and finishes this
 * activity.
 */
package com.obtevo.dailycleaner.app.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import app.ads.util.AdManager;
import app.ads3.Analytics;
import app.base.BasePresenter;
import app.base.BasePresenterActivity;
import app.base.BaseView;
import app.holder.DeleteAppEvent;
import app.holder.IntBox;
import app.sort.SortType;
import app.adapter.AppExpandableAdapter;
import app.adapter.AppExpandableAdapter2;
import app.adapter.AppListAdapter;
import app.listener.AppsManagerAdClickListener;
import app.listener.AppsManagerCloseListener;
import app.listener.AppsManagerSelectionListener;
import app.listener.AppsManagerSelectionListenerB;
import app.listener.AppsManagerSortPopupListener;
import app.listener.AppsManagerSortSelectionListener;
import app.listener.SortSelectionListener;
import app.clean.scan.AppCleanPresenter;
import app.clean.view.AppCleanView;
import app.model.FileEntry;
import app.popup.EventDismissListener;
import app.popup.FreeVipPopup;
import app.popup.PopupCloseListener;

import ads.mediation.core.listener.AdHandle;
import ads.mediation.core.listener.AdListener2;
import ads.mediation.core.model.ad.AdAdapter;
import ads.mediation.core.model.ad.view.AdView2;

import app.ads.mediation.AdController;

import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.dailycleaner.databinding.ActivityAppsManagerBinding;
import com.obtevo.dailycleaner.dailycleaner.databinding.LayoutDeleteBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

public class AppsManagerActivity extends BasePresenterActivity<ActivityAppsManagerBinding, AppCleanView, BasePresenter<AppCleanView>> implements FreeVipPopup.WatchAdCallback, AppCleanView {

    /**
     * Static, so the value is shared by every instance of this activity and outlives any one of
     * them.
     */
    public static int clickCount;
    /**
     * Records which layout is on screen. The show* callbacks and onSortEvent write it, while
     * onDeleteAppEvent, requestDelete and onWatchAdClicked read it. It starts as NORMAL, a mode
     * that onDeleteAppEvent does not route to any adapter.
     */
    public SortType sortMode = SortType.NORMAL;
    /**
     * Null until showGroups first runs, and replaced with a new adapter on each later call, so
     * earlier check marks are lost.
     */
    public AppExpandableAdapter sizeAdapter;
    /**
     * Null until showTitledGroups first runs, and rebuilt on each call like sizeAdapter.
     */
    public AppExpandableAdapter2 usageAdapter;
    /**
     * Created once by showApps or showFlatApps and then reused, so only its items and listener
     * change between loads.
     */
    public AppListAdapter appAdapter;
    /**
     * Handle returned by AdManager.showAd. It stays null for VIP users, which is why onDestroy
     * checks it before use.
     */
    public AdHandle adLoader;


    @Override
    public BasePresenter createPresenter() {
        return new AppCleanPresenter();
    }

    @Override
    public AppCleanView createView() {
        return this;
    }

    @Override
    public void initData() {
        binding.titleLayout.titleTv.setText(getString(R.string.an));
    }


    @Override
    public void setupListeners() {
        binding.titleLayout.backIv.setOnClickListener(new AppsManagerCloseListener(this));
        binding.deleteBtn.setOnClickListener(new AppsManagerAdClickListener(this));
        binding.titleLayout.moreIv.setOnClickListener(new AppsManagerSortPopupListener(this));
    }

    @Override
    public void initViews() {
        // Non-VIP users get an ad placed into adLayout once it has loaded
        if (!AdManager.getBoolean("key_is_vip")){
            adLoader = AdManager.showAd(this, 600005, 2, new AdListener2() {
                @Override
                public void onAdLoaded(AdAdapter adAdapter) {
                    // Only AdView2 results are placed into adLayout. Any other AdAdapter type is
                    // loaded but never shown.
                    if (adAdapter instanceof AdView2){
                        AdView2 adView = (AdView2) adAdapter;
                        adView.show(binding.adLayout);
                    }
                }
            });
        }

        ((AppCleanPresenter) presenter).loadApps();
    }

    /**
     * Delivered on the main thread, so the views can be touched directly. Value 0 selects size
     * order, 1 selects usage order and 2 selects name order, and any other value is ignored
     * without logging.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSortEvent(IntBox intBox){
        switch (intBox.value){
            case 0:
                Analytics.getInstance().logEvent("apps_sort_size", null);
                // The analytics event is logged before this check, so choosing the current mode
                // again still logs it, but no reload happens. For example, value 0 while sortMode
                // is SIZE logs apps_sort_size and returns.
                if (sortMode == SortType.SIZE){
                    return;
                }
                sortMode = SortType.SIZE;
                break;
            case 1:
                Analytics.getInstance().logEvent("apps_sort_usage", null);
                if (sortMode == SortType.USAGE){
                    return;
                }
                sortMode = SortType.USAGE;
                break;
            case 2:
                Analytics.getInstance().logEvent("apps_sort_name", null);
                if (sortMode == SortType.NAME){
                    return;
                }
                sortMode = SortType.NAME;
                break;
            default:
                return;
        }
        ((AppCleanPresenter) presenter).loadApps();
    }

    /**
     * Uses a boxed Boolean, so a null argument throws NullPointerException when it is unboxed in
     * the if. On show, the button is made visible before the enter animation is set. On hide, the
     * exit animation is set before the button goes GONE.
     */
    public final void updateDeleteButton(Boolean show){
        if (show){
            binding.deleteBtn.setVisibility(View.VISIBLE);
            Animation enterAnim = AnimationUtils.loadAnimation(this, R.anim.n);
            binding.deleteBtn.setAnimation(enterAnim);
        } else {
            Animation exitAnim = AnimationUtils.loadAnimation(this, R.anim.m);
            binding.deleteBtn.setAnimation(exitAnim);
            binding.deleteBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        binding.contentCl.setVisibility(View.GONE);
        binding.loadingPb.setVisibility(View.VISIBLE);
    }

    @Override
    public void deleteCheckedBySize() {
        if (sizeAdapter == null){
            return;
        }

        List<FileEntry> selectedObjs = new ArrayList<>();
        // selectedMaps holds one map per group, mapping each child index to its checked flag. Only
        // true entries are kept. For example, if group 1 maps {0: true, 2: false}, only
        // childItems.get(1).get(0) is added. The result follows map iteration order, not display
        // order.
        for (int i = 0 ; i < sizeAdapter.selectedMaps.size(); i++){
            for (Map.Entry<Integer, Boolean> entry : sizeAdapter.selectedMaps.get(i).entrySet()){
                if (entry.getValue()) {
                    List<FileEntry> child = sizeAdapter.childItems.get(i);
                    selectedObjs.add(child.get(entry.getKey()));
                }
            }
        }

        // Runs even when nothing is checked, in which case the delete screen gets an empty list.
        startDeleteActivity(selectedObjs);
    }

    /**
     * Same collection as deleteCheckedBySize, but reads the usage-grouped adapter.
     */
    @Override
    public void deleteCheckedByUsage() {
        if (usageAdapter == null){
            return;
        }
        List<FileEntry> selectedObjs = new ArrayList<>();
        // Same walk as in deleteCheckedBySize, but over selections, with keys indexing into the
        // matching group of childItems.
        for (int i = 0 ; i < usageAdapter.selections.size(); i++){
            for (Map.Entry<Integer, Boolean> entry : usageAdapter.selections.get(i).entrySet()){
                if (entry.getValue()) {
                    List<FileEntry> child = usageAdapter.childItems.get(i);
                    selectedObjs.add(child.get(entry.getKey()));
                }
            }
        }

        startDeleteActivity(selectedObjs);
    }

    @Override
    public void deleteCheckedFromList() {
        List<FileEntry> selectedObjs = new ArrayList<>();
        if (appAdapter == null){
            return;
        }

        // Keys are positions in appAdapter.items, so they are only meaningful for the items
        // currently set on the adapter.
        for (Map.Entry<Integer, Boolean> entry : appAdapter.selectedMap.entrySet()){
            if (entry.getValue()){
                List<FileEntry> child = appAdapter.items;
                selectedObjs.add(child.get(entry.getKey()));
            }
        }

        startDeleteActivity(selectedObjs);
    }

    @Override
    public void showFlatApps(List<FileEntry> apps) {
        // Marks the flat layout as NOT_PERMISSION, which onDeleteAppEvent routes to the same
        // flat-list collection as NAME.
        sortMode = SortType.NOT_PERMISSION;

        if (binding.contentCl.getVisibility() == View.GONE){
            binding.contentCl.setVisibility(View.VISIBLE);
        }

        if (binding.loadingPb.getVisibility() == View.VISIBLE){
            binding.loadingPb.setVisibility(View.GONE);
        }
        if (binding.deleteBtn.getVisibility() == View.VISIBLE){
            binding.deleteBtn.setVisibility(View.GONE);
        }
        sortMode = SortType.NOT_PERMISSION;
        // Hides the more icon, the view whose click listener opens the sort popup in
        // setupListeners.
        binding.titleLayout.moreIv.setVisibility(View.GONE);
        binding.appRv.setVisibility(View.VISIBLE);
        if (appAdapter == null){
            appAdapter = new AppListAdapter();
            binding.appRv.setAdapter(appAdapter);
        }

        // The adapter is reused when it already exists. Its listener is replaced after the items
        // are set, so this layout uses AppsManagerSelectionListenerB while showApps uses
        // AppsManagerSelectionListener.
        appAdapter.setItems(apps);
        appAdapter.listener = new AppsManagerSelectionListenerB(this);
    }

    @Override
    public void requestDelete() {
        ((AppCleanPresenter) presenter).onSortSelected(sortMode);
    }

    @Override
    public void hideProgress() {
        FreeVipPopup popup = new FreeVipPopup();
        popup.show(this, this);
    }

    @Override
    public void onWatchAdClicked() {
        ((AppCleanPresenter) presenter).onSortSelected(sortMode);
    }

    @Override
    public void confirmDeleteFromNameList() {
        if (appAdapter == null){
            return;
        }

        int count = appAdapter.countSelected();

        // Showing a window for a finishing or destroyed activity can throw BadTokenException, so
        // the popup is skipped in that state.
        if (!isFinishing() && !isDestroyed()){
            LayoutDeleteBinding ldb = LayoutDeleteBinding.inflate(LayoutInflater.from(this));

            PopupWindow pw = new PopupWindow(ldb.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            pw.setAnimationStyle(R.style.tp);

            // The cancel text closes the popup through PopupCloseListener, and the delete text is
            // handled by EventDismissListener.
            ldb.cancelTv.setOnClickListener(new PopupCloseListener(pw));
            ldb.msgTv.setText(getString(R.string.cv, String.valueOf(count)));
            ldb.deleteTv.setOnClickListener(new EventDismissListener(pw));

            pw.setTouchable(true);
            // Setting it focusable and touchable outside lets the window take input and be
            // dismissed by touches outside it.
            pw.setFocusable(true);
            pw.setOutsideTouchable(true);
            pw.showAtLocation(ldb.getRoot(), Gravity.TOP | Gravity.END, 0, 0);
        }
    }

    @Override
    public void confirmDeleteFromUnsortedList() {
        if (appAdapter == null){
            return;
        }

        int count = appAdapter.countSelected();

        if (!isFinishing() && !isDestroyed()){
            LayoutDeleteBinding ldb = LayoutDeleteBinding.inflate(LayoutInflater.from(this));

            PopupWindow pw = new PopupWindow(ldb.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            pw.setAnimationStyle(R.style.tp);

            ldb.cancelTv.setOnClickListener(new PopupCloseListener(pw));
            ldb.msgTv.setText(getString(R.string.cv, String.valueOf(count)));
            ldb.deleteTv.setOnClickListener(new EventDismissListener(pw));

            pw.setTouchable(true);
            pw.setFocusable(true);
            pw.setOutsideTouchable(true);
            pw.showAtLocation(ldb.getRoot(), Gravity.TOP | Gravity.END, 0, 0);
        }
    }

    @Override
    public void confirmDeleteByUsage() {
        if (usageAdapter == null){
            return;
        }

        // Counts every true flag across all groups. For example, groups {0:true, 1:true} and
        // {0:false} give a count of 2.
        int count = 0;

        for (int i = 0; i < usageAdapter.selections.size(); i++){
            for (Map.Entry<Integer, Boolean> entry : usageAdapter.selections.get(i).entrySet()){
                if (entry.getValue()){
                    count++;
                }
            }
        }

        if (!isFinishing() && !isDestroyed()){
            LayoutDeleteBinding ldb = LayoutDeleteBinding.inflate(LayoutInflater.from(this));

            PopupWindow pw = new PopupWindow(ldb.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            pw.setAnimationStyle(R.style.tp);

            ldb.cancelTv.setOnClickListener(new PopupCloseListener(pw));
            ldb.msgTv.setText(getString(R.string.cv, String.valueOf(count)));
            ldb.deleteTv.setOnClickListener(new EventDismissListener(pw));

            pw.setTouchable(true);
            pw.setFocusable(true);
            pw.setOutsideTouchable(true);
            pw.showAtLocation(ldb.getRoot(), Gravity.TOP | Gravity.END, 0, 0);
        }
    }

    @Override
    public void confirmDeleteBySize() {
        if (sizeAdapter == null){
            return;
        }

        // Same count as confirmDeleteByUsage, taken from sizeAdapter.selectedMaps.
        int count = 0;

        for (int i = 0; i < sizeAdapter.selectedMaps.size(); i++){
            for (Map.Entry<Integer, Boolean> entry : sizeAdapter.selectedMaps.get(i).entrySet()){
                if (entry.getValue()){
                    count++;
                }
            }
        }

        if (!isFinishing() && !isDestroyed()){
            LayoutDeleteBinding ldb = LayoutDeleteBinding.inflate(LayoutInflater.from(this));

            PopupWindow pw = new PopupWindow(ldb.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            pw.setAnimationStyle(R.style.tp);

            ldb.cancelTv.setOnClickListener(new PopupCloseListener(pw));
            ldb.msgTv.setText(getString(R.string.cv, String.valueOf(count)));
            ldb.deleteTv.setOnClickListener(new EventDismissListener(pw));

            pw.setTouchable(true);
            pw.setFocusable(true);
            pw.setOutsideTouchable(true);
            pw.showAtLocation(ldb.getRoot(), Gravity.TOP | Gravity.END, 0, 0);
        }
    }

    @Override
    public void showApps(List<FileEntry> fileEntries) {
        // On null, the loading state stays on screen because no view is changed.
        if (fileEntries == null){
            return;
        }

        sortMode = SortType.NAME;

        if (binding.contentCl.getVisibility() == View.GONE){
            binding.contentCl.setVisibility(View.VISIBLE);
        }

        if (binding.loadingPb.getVisibility() == View.VISIBLE){
            binding.loadingPb.setVisibility(View.GONE);
        }

        if (binding.appRv.getVisibility() == View.GONE){
            binding.appRv.setVisibility(View.VISIBLE);
        }
        if (binding.deleteBtn.getVisibility() == View.VISIBLE){
            binding.deleteBtn.setVisibility(View.GONE);
        }
        // Hides the expandable list so that only the flat list is visible in this layout.
        if (binding.appElv.getVisibility() == View.VISIBLE){
            binding.appElv.setVisibility(View.GONE);
        }

        if (appAdapter == null){
            appAdapter = new AppListAdapter();
            binding.appRv.setAdapter(appAdapter);
        }

        appAdapter.setItems(fileEntries);
        appAdapter.listener = new AppsManagerSelectionListener(this);
    }

    @Override
    public void showGroups(List<List<FileEntry>> groups, List<String> labels) {
        // Returns only when both arguments are null. A call with just one of them null continues
        // to build the adapter.
        if (groups == null && labels == null){
            return;
        }
        sortMode = SortType.SIZE;

        if (binding.appRv.getVisibility() == View.VISIBLE){
            binding.appRv.setVisibility(View.GONE);
        }
        if (binding.contentCl.getVisibility() == View.GONE){
            binding.contentCl.setVisibility(View.VISIBLE);
        }

        if (binding.loadingPb.getVisibility() == View.VISIBLE){
            binding.loadingPb.setVisibility(View.GONE);
        }

        if (binding.appElv.getVisibility() == View.GONE){
            binding.appElv.setVisibility(View.VISIBLE);
        }
        if (binding.deleteBtn.getVisibility() == View.VISIBLE){
            binding.deleteBtn.setVisibility(View.GONE);
        }
        // A fresh adapter on every call means check marks from an earlier load do not carry over.
        sizeAdapter = new AppExpandableAdapter(labels, groups);
        binding.appElv.setAdapter(sizeAdapter);
        // Opens the first group so that some items are visible right after loading.
        binding.appElv.expandGroup(0);
        sizeAdapter.listener = new SortSelectionListener(this);
    }

    @Override
    public void showTitledGroups(List<Integer> titles, List<List<FileEntry>> groups) {
        // Unlike showGroups, this returns if either argument is null.
        if (titles == null || groups == null){
            return;
        }
        sortMode = SortType.USAGE;

        if (binding.appRv.getVisibility() == View.VISIBLE){
            binding.appRv.setVisibility(View.GONE);
        }
        if (binding.contentCl.getVisibility() == View.GONE){
            binding.contentCl.setVisibility(View.VISIBLE);
        }

        if (binding.loadingPb.getVisibility() == View.VISIBLE){
            binding.loadingPb.setVisibility(View.GONE);
        }

        if (binding.appElv.getVisibility() == View.GONE){
            binding.appElv.setVisibility(View.VISIBLE);
        }
        if (binding.deleteBtn.getVisibility() == View.VISIBLE){
            binding.deleteBtn.setVisibility(View.GONE);
        }
        usageAdapter = new AppExpandableAdapter2(titles, groups);
        binding.appElv.setAdapter(usageAdapter);
        binding.appElv.expandGroup(0);
        usageAdapter.listener = new AppsManagerSortSelectionListener(this);
    }

    public final void startDeleteActivity(List<FileEntry> uninstallList){
        Intent intent = new Intent(this, AppsDeleteActivity.class);
        // The list is cast to Serializable for the Intent extra. Every caller in this class passes
        // an ArrayList, which satisfies the cast.
        intent.putExtra("key_uninstall_apps", (Serializable) uninstallList);
        startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration in onStart and removal in onStop mean the two @Subscribe methods run only
        // while the activity is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Collects the checked entries through presenter.view, starts AppsDeleteActivity from the
     * collecting method, and then always calls finish().
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteAppEvent(DeleteAppEvent appEvent){
        Analytics.getInstance().logEvent("apps_delete_window", null);
        // Collect the selection of the list that matches the current sort mode
        if (sortMode != SortType.NOT_PERMISSION && sortMode != SortType.NAME) {
            if (sortMode == SortType.SIZE) {
                presenter.view.deleteCheckedBySize();
            } else if (sortMode == SortType.USAGE) {
                presenter.view.deleteCheckedByUsage();
            }
        } else {
            presenter.view.deleteCheckedFromList();
        }
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the listener stops a late ad load from reaching binding after destroy. The cast
        // assumes AdManager.showAd returned an AdController; any other type throws here.
        if (adLoader != null) {
            ((AdController) adLoader).listener = null;
        }
    }
}
