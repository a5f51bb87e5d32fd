/*
 * Shows the audio files handed to it as a three-column grid of groups, lets the user switch the
 * grouping and select files, then opens MediaDeleteActivity with the selection. initViews reads
 * the source list and passes it to the presenter's groupFiles. The presenter answers through
 * showSizeGroups, showAgeGroups or showFolderGroups, and each of these rebuilds the adapter and
 * span lookup through showMediaList. Sort choices and the delete event arrive over EventBus, which
 * is registered only between onStart and onStop. hideLoading opens a FreeVipPopup whose callback
 * shows the same confirmation popup as showDeleteConfirm.
 */
package com.obtevo.dailycleaner.media.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ads.util.AdManager;
import app.ads3.Analytics;
import app.base.BasePresenter;
import app.base.BasePresenterActivity;
import app.base.BaseView;
import app.base.GroupedAdapter;
import app.holder.DeleteAppEvent;
import app.holder.IntBox;
import app.media.model.MediaConfig;
import app.media.model.SortType;
import app.media.adapter.MediaSelectionAdapter;
import app.media.listener.CloseClickListener;
import app.media.listener.DeleteClickListener;
import app.media.listener.MediaListener;
import app.media.listener.MoreClickListener;
import app.cache.model.FileEntry;
import app.cache.model.NamedFileEntry;
import app.media.presenter.JunkScanPresenter;
import app.media.view.JunkView;
import app.popup.EventDismissListener;
import app.popup.FreeVipPopup;
import app.popup.PopupCloseListener;

import ads.mediation.core.listener.AdHandle;
import ads.mediation.core.listener.AdListener2;
import ads.mediation.core.model.ad.AdAdapter;
import ads.mediation.core.model.ad.view.AdView2;

import com.alibaba.fastjson.JSON;
import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.dailycleaner.databinding.ActivityAudioBinding;
import com.obtevo.dailycleaner.dailycleaner.databinding.LayoutDeleteBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.ads.mediation.AdController;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as both the activity and the JunkView that the presenter reports back to.
 */
public class AudioActivity extends BasePresenterActivity<ActivityAudioBinding, JunkView, JunkScanPresenter> implements FreeVipPopup.WatchAdCallback, JunkView {


    /**
     * Holds the current grouping. onSortEvent compares against it to skip regrouping, and each
     * show*Groups callback overwrites it with the grouping it received.
     */
    public SortType sortType = SortType.NORMAL;
    /**
     * The layout manager is kept so showMediaList can install a new span lookup for every
     * grouping.
     */
    public GridLayoutManager layoutManager;
    /**
     * Holds the ungrouped source list, so every re-sort regroups from the same data. It stays null
     * when the stored JSON is missing.
     */
    public List<File> mediaList;
    /**
     * Replaced on every showMediaList. The popups and onDeleteAppEvent read the selection from it,
     * so they rely on a list having been shown first.
     */
    public MediaSelectionAdapter adapter;
    /**
     * Handle of the banner ad request. onDestroy detaches its listener.
     */
    public AdHandle adHandle;


    @Override
    public JunkView createView() {
        return this;
    }

    @Override
    public JunkScanPresenter createPresenter() {
        return new JunkScanPresenter();
    }

    @Override
    public void initData() {
        binding.titleLayout.titleTv.setText(getString(R.string.aq));
    }

    @Override
    public void initViews() {
        // VIP users get no banner. For everyone else, a loaded AdView2 is shown inside adLayout.
        if (!AdManager.getBoolean("key_is_vip")) {
            adHandle = AdManager.showAd(this, 600005, 2, new AdListener2() {
                @Override
                public void onAdLoaded(AdAdapter adView) {
                    if (adView instanceof AdView2) {
                        ((AdView2) adView).show(binding.adLayout);
                    }
                }
            });
        }
        // The span count of 3 matches the width that showMediaList gives to group headers.
        layoutManager = new GridLayoutManager(this, 3);
        binding.contentRv.setLayoutManager(layoutManager);
        // With the flag set, the list comes from stored JSON instead of the intent extra. If
        // nothing is stored, mediaList stays null and is still passed to groupFiles.
        boolean isException = getIntent().getBooleanExtra("key_media_is_exception_data", false);
        if (!isException) {
            mediaList = (List<File>) getIntent().getSerializableExtra("key_media_data");
        } else {
            String json = AdManager.getString("key_media_data_2_details");
            if (!TextUtils.isEmpty(json)) {
                mediaList = JSON.parseArray(json, File.class);
            }
        }
        // The grouped result comes back through one of the show*Groups callbacks rather than a
        // return value.
        presenter.groupFiles(mediaList);
    }

    /**
     * Values 0, 1 and 2 select size, newest and folder grouping. The analytics event is logged
     * before the check, so it is recorded even when the same choice is picked again. A repeated
     * choice or any other value returns without regrouping.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSortEvent(IntBox eventBox) {
        switch (eventBox.value) {
            case 0:
                Analytics.getInstance().logEvent("audio_sort_size", null);
                if (sortType == SortType.SIZE) {
                    return;
                }
                sortType = SortType.SIZE;
                break;
            case 1:
                Analytics.getInstance().logEvent("audio_sort_newest", null);
                if (sortType == SortType.NEWEST) {
                    return;
                }
                sortType = SortType.NEWEST;
                break;
            case 2:
                Analytics.getInstance().logEvent("audio_sort_folder", null);
                if (sortType == SortType.FOLDER) {
                    return;
                }
                sortType = SortType.FOLDER;
                break;
            default:
                return;
        }
        // sortType is already updated when this runs. The presenter's reply sets it again.
        presenter.groupFiles(mediaList);
    }

    @Override
    public void setupListeners() {
        binding.titleLayout.backIv.setOnClickListener(new CloseClickListener(this));
        List<String> sortData = new ArrayList<>();
        sortData.add(getString(R.string.iu));
        sortData.add(getString(R.string.h_));
        sortData.add(getString(R.string.en));
        // The three labels are handed to MoreClickListener, which drives the sort menu.
        binding.titleLayout.moreIv.setOnClickListener(new MoreClickListener(this, sortData));
        binding.deleteBtn.setOnClickListener(new DeleteClickListener(this));
    }

    @Override
    public void showLoading() {
    }

    /**
     * Instead of hiding anything, this opens a FreeVipPopup with this activity as its
     * WatchAdCallback, which leads to onWatchAdClicked.
     */
    @Override
    public void hideLoading() {
        new FreeVipPopup().show(this, this);
    }


    @Override
    public void showSizeGroups(List<GroupedAdapter.Group<NamedFileEntry, FileEntry>> groups) {
        sortType = SortType.SIZE;
        showMediaList(groups);
    }

    /**
     * This is the only callback that stops on a null list. sortType is still changed before that
     * check.
     */
    @Override
    public void showAgeGroups(List<GroupedAdapter.Group<NamedFileEntry, FileEntry>> groups) {
        sortType = SortType.NEWEST;
        if (groups == null) {
            return;
        }
        showMediaList(groups);

    }


    @Override
    public void showFolderGroups(List<GroupedAdapter.Group<NamedFileEntry, FileEntry>> groups) {
        sortType = SortType.FOLDER;
        showMediaList(groups);
    }

    /**
     * An empty list shows the empty message but leaves the list's visibility as it was. The
     * adapter is still rebuilt in that case.
     */
    public final void showMediaList(List<GroupedAdapter.Group<NamedFileEntry, FileEntry>> groups) {
        if (groups.isEmpty()) {
            binding.emptyMsgTv.setVisibility(View.VISIBLE);
        } else {
            binding.contentRv.setVisibility(View.VISIBLE);
            binding.emptyMsgTv.setVisibility(View.GONE);
        }
        // Group headers fill the whole row, child items take a single cell.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The walk maps a flat adapter position to its group. A collapsed group
                // counts only its header row; any other group counts its header plus its children.
                // Example: an open group with 2 children then another group gives position
                // 0 -> 3, 1 and 2 -> 1, and 3 -> 3 for the second header. Positions past every
                // group get 1.
                int temp = -1;
                for (GroupedAdapter.Group group : groups) {
                    if (group.collapsed) {
                        temp = temp + 1;
                        if (temp == position) {
                            return 3;
                        }
                    } else {
                        temp = temp + 1;
                        if (temp == position) {
                            return 3;
                        }
                        temp = temp + group.children.size();
                        if (position <= temp) {
                            return 1;
                        }
                    }
                }
                return 1;
            }
        });
        // A new adapter is built for each grouping. The listener is attached after setAdapter.
        adapter = new MediaSelectionAdapter(this, R.layout.ce, R.layout.cc, groups, MediaConfig.AUDIO);
        binding.contentRv.setAdapter(adapter);
        adapter.listener = new MediaListener(this);
    }

    /**
     * The selected count is read before the liveness check. The popup fills the screen: cancel
     * closes it, and delete goes through EventDismissListener.
     */
    @Override
    public void onWatchAdClicked() {
        int count = adapter.countSelected();
        if (isFinishing() || isDestroyed()) {
            return;
        }
        LayoutDeleteBinding deleteBinding = LayoutDeleteBinding.inflate(LayoutInflater.from(this));
        PopupWindow window = new PopupWindow(deleteBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setAnimationStyle(R.style.tp);
        deleteBinding.cancelTv.setOnClickListener(new PopupCloseListener(window));
        deleteBinding.msgTv.setText(getString(R.string.cv, String.valueOf(count)));
        deleteBinding.deleteTv.setOnClickListener(new EventDismissListener(window));
        window.setTouchable(true);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.showAtLocation(deleteBinding.getRoot(), Gravity.END | Gravity.TOP, 0, 0);
    }

    @Override
    public void showDeleteConfirm() {
        int count = adapter.countSelected();
        if (isFinishing() || isDestroyed()) {
            return;
        }
        LayoutDeleteBinding deleteBinding = LayoutDeleteBinding.inflate(LayoutInflater.from(this));
        PopupWindow window = new PopupWindow(deleteBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setAnimationStyle(R.style.tp);
        deleteBinding.cancelTv.setOnClickListener(new PopupCloseListener(window));
        deleteBinding.msgTv.setText(getString(R.string.cv, String.valueOf(count)));
        deleteBinding.deleteTv.setOnClickListener(new EventDismissListener(window));
        window.setTouchable(true);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.showAtLocation(deleteBinding.getRoot(), Gravity.END | Gravity.TOP, 0, 0);
    }

    /**
     * Runs on the main thread. The selected items travel as a Serializable extra under
     * key_media_data with type "type_audio", which MediaDeleteActivity reads back. finish()
     * removes this page from the back stack.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteAppEvent(DeleteAppEvent event) {
        Analytics.getInstance().logEvent("audio_delete_window", null);
        Intent intent = new Intent(this, MediaDeleteActivity.class);
        intent.putExtra("key_media_data", (Serializable) adapter.getSelectedItems());
        intent.putExtra("key_media_type", "type_audio");
        startActivity(intent);
        finish();
    }

    /**
     * Clearing the controller's listener stops ad callbacks from reaching this activity after it
     * is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adHandle != null) {
            ((AdController) adHandle).listener = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with the unregister in onStop, so sort and delete events arrive
        // only while the activity is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


}
