/*
 * Lists photos handed over by the previous screen in a three-column grid of groups with headers,
 * lets the user select some and sends the selection to MediaDeleteActivity. The file list comes
 * from the intent or a stored JSON string and goes to JunkCleanPresenter.groupFiles. Each
 * show...Groups callback records the sort type and renders through showItems, which swaps in a
 * fresh MediaSelectionAdapter. Sort choices and delete confirmations arrive as EventBus events,
 * received on the main thread only between onStart and onStop. showDeleteConfirm and
 * onWatchAdClicked open the same confirmation popup, and hideLoading offers the FreeVipPopup whose
 * callback is onWatchAdClicked.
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

import ads.mediation.core.model.ad.AdAdapter;
import ads.mediation.core.model.ad.view.AdView2;
import ads.mediation.core.listener.AdHandle;
import ads.mediation.core.listener.AdListener2;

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
import app.media.listener.PhotoDeleteListener;
import app.media.listener.PhotoItemListener;
import app.media.listener.MoreClickListener;
import app.cache.model.FileEntry;
import app.cache.model.NamedFileEntry;
import app.media.presenter.JunkCleanPresenter;
import app.media.view.ScanView;
import app.popup.EventDismissListener;
import app.popup.FreeVipPopup;
import app.popup.PopupCloseListener;

import com.alibaba.fastjson.JSON;
import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.dailycleaner.databinding.ActivityPhotosManagerBinding;
import com.obtevo.dailycleaner.dailycleaner.databinding.LayoutDeleteBinding;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.ads.mediation.AdController;

public class PhotosActivity extends BasePresenterActivity<ActivityPhotosManagerBinding, ScanView, JunkCleanPresenter> implements ScanView, FreeVipPopup.WatchAdCallback {
    /**
     * Tracks which grouping is on screen so a repeated sort choice does not regroup. It starts as
     * NORMAL, which matches none of the three sort cases, so the first choice always regroups.
     */
    public SortType sortType = SortType.NORMAL;
    public MediaSelectionAdapter adapter;
    public AdHandle adRequest;
    /**
     * Kept so each sort change can regroup the same list. It is null when the stored JSON string
     * is empty or missing.
     */
    public List<File> files;
    public static int deleteClickCount = 0;
    public GridLayoutManager layoutManager;

    @Override
    public JunkCleanPresenter createPresenter() {
        return new JunkCleanPresenter();
    }

    @Override
    public ScanView createView() {
        return this;
    }

    @Override
    public void initViews() {
        // The banner is requested only for non-VIP users. A loaded ad is placed in adLayout only
        // when it is an AdView2; any other kind is ignored. The anonymous listener holds this
        // activity, and onDestroy releases it.
        if (!AdManager.getBoolean("key_is_vip")) {
            adRequest = AdManager.showAd(this, 600005, 2, new AdListener2() {
                @Override
                public void onAdLoaded(AdAdapter adapter) {
                    if (adapter instanceof AdView2) {
                        ((AdView2)adapter).show(binding.adLayout);
                    }
                }
            });
        }

        // Three columns. getSpanSize in showItems returns 3 for headers, so both numbers must stay
        // equal for a header to fill its row.
        layoutManager = new GridLayoutManager(this, 3);
        binding.contentRv.setLayoutManager(layoutManager);

        Intent intent = getIntent();
        // When this flag is set, the list is read from a stored JSON string that fastjson parses
        // into File objects, instead of from the intent.
        boolean isException = intent.getBooleanExtra("key_media_is_exception_data", false);
        if (!isException) {
            files = (List<File>) getIntent().getSerializableExtra("key_media_data");
        } else {
            String jsonString = AdManager.getString("key_media_data_2_details");
            if (!TextUtils.isEmpty(jsonString)) {
                files = JSON.parseArray(jsonString, File.class);
            }
        }

        presenter.groupFiles(files);
    }

    @Override
    public void initData() {
        binding.titleLayout.titleTv.setText(getString(R.string.i9));
    }

    @Override
    public void setupListeners() {
        binding.titleLayout.backIv.setOnClickListener(new CloseClickListener(this));
        ArrayList<String> options = new ArrayList<>();
        options.add(getString(R.string.iu));
        options.add(getString(R.string.h_));
        options.add(getString(R.string.en));

        binding.titleLayout.moreIv.setOnClickListener(new MoreClickListener(this, options));
        binding.deleteBtn.setOnClickListener(new PhotoDeleteListener(this));
    }

    @Override
    public void showDeleteConfirm() {
        // The selected count is read first and fills the R.string.cv message. No popup is shown
        // once the activity is finishing or destroyed, since a PopupWindow needs a live window to
        // attach to.
        int selectedItems = adapter.countSelected();
        if (!isFinishing() && !isDestroyed()) {
            final LayoutDeleteBinding layoutDeleteBinding = LayoutDeleteBinding.inflate(LayoutInflater.from(this));
            final PopupWindow popupWindow = new PopupWindow(layoutDeleteBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setAnimationStyle(R.style.tp);
            layoutDeleteBinding.cancelTv.setOnClickListener(new PopupCloseListener(popupWindow));
            layoutDeleteBinding.msgTv.setText(getString(R.string.cv, String.valueOf(selectedItems)));
            layoutDeleteBinding.deleteTv.setOnClickListener(new EventDismissListener(popupWindow));
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            // The popup covers the whole screen, takes focus and can be dismissed by touching
            // outside it. It is anchored at the top end.
            popupWindow.showAtLocation(layoutDeleteBinding.getRoot(), Gravity.END | Gravity.TOP, 0, 0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteAppEvent(DeleteAppEvent event) {
        Analytics.getInstance().logEvent("photos_delete_window", null);
        Intent intent = new Intent(this, MediaDeleteActivity.class);
        intent.putExtra("key_media_data", (Serializable) adapter.getSelectedItems());
        intent.putExtra("key_media_type", "type_photo");
        startActivity(intent);
        finish();
    }

    public final void showItems(List<GroupedAdapter.Group<NamedFileEntry, FileEntry>> groups) {
        // An empty group list shows emptyMsgTv, but the grid is still set up with an empty
        // adapter.
        binding.emptyMsgTv.setVisibility(groups.isEmpty() ? View.VISIBLE : View.GONE);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            // Group headers fill the whole row; the items below a header take one of the three cells.
            @Override
            public int getSpanSize(int position) {
                // Example: an open first group with 4 children puts its header at 0 (span
                // 3), positions 1–4 at span 1, and the next header at 5.
                int row = -1;
                for (GroupedAdapter.Group<NamedFileEntry, FileEntry> group : groups) {
                    // A collapsed group occupies only its header position. With the first group
                    // collapsed, position 0 is its header and position 1 is the next group's
                    // header.
                    if (group.collapsed) {
                        if (++row == position) {
                            return 3;
                        }
                    } else {
                        if (++row == position) {
                            return 3;
                        }
                        row += group.children.size();
                        if (position <= row) {
                            return 1;
                        }
                    }
                }
                // Positions beyond every group fall back to a single cell.
                return 1;
            }
        });

        // A new adapter is built on every call, replacing the earlier one and whatever it held.
        // The listener is attached after setAdapter.
        adapter = new MediaSelectionAdapter(this, R.layout.ce, R.layout.cc, groups, MediaConfig.PHOTO);
        binding.contentRv.setAdapter(adapter);
        adapter.listener = new PhotoItemListener(PhotosActivity.this);
    }

    @Override
    public void showSizeGroups(List<GroupedAdapter.Group<NamedFileEntry, FileEntry>> groups) {
        sortType = SortType.SIZE;
        showItems(groups);
    }

    @Override
    public void showFolderGroups(List<GroupedAdapter.Group<NamedFileEntry, FileEntry>> groups) {
        sortType = SortType.FOLDER;
        showItems(groups);
    }

    @Override
    public void showAgeGroups(List<GroupedAdapter.Group<NamedFileEntry, FileEntry>> groups) {
        sortType = SortType.NEWEST;
        // A null list returns here before showItems, which calls isEmpty on it, but sortType has
        // already become NEWEST.
        if (groups == null) return;
        showItems(groups);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so sort and delete events posted while stopped are not
        // delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The cast assumes the handle returned by AdManager.showAd is an AdController. Clearing
        // its listener drops the reference to the anonymous listener and, through it, to this
        // activity.
        if (adRequest != null) {
            ((AdController) adRequest).listener = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSortEvent(IntBox event) {
        // Values 0, 1 and 2 select size, newest and folder grouping; any other value is ignored.
        // Each choice is logged, but regrouping happens only when it differs from sortType. For
        // example, choosing 1 while NEWEST is shown logs photos_sort_newest and does nothing else.
        switch (event.value) {
            case 0:
                Analytics.getInstance().logEvent("photos_sort_size", null);
                if (sortType != SortType.SIZE) {
                    sortType = SortType.SIZE;
                    presenter.groupFiles(files);
                }
                break;

            case 1:
                Analytics.getInstance().logEvent("photos_sort_newest", null);
                if (sortType != SortType.NEWEST) {
                    sortType = SortType.NEWEST;
                    presenter.groupFiles(files);
                }
                break;

            case 2:
                Analytics.getInstance().logEvent("photos_sort_folder", null);
                if (sortType != SortType.FOLDER) {
                    sortType = SortType.FOLDER;
                    presenter.groupFiles(files);
                }
                break;
        }
    }

    @Override
    public void onWatchAdClicked() {
        // Shows the same confirmation popup as showDeleteConfirm.
        int selectedItems = adapter.countSelected();
        if (!isFinishing() && !isDestroyed()) {
            final LayoutDeleteBinding layoutDeleteBinding = LayoutDeleteBinding.inflate(LayoutInflater.from(this));
            final PopupWindow popupWindow = new PopupWindow(layoutDeleteBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setAnimationStyle(R.style.tp);
            layoutDeleteBinding.cancelTv.setOnClickListener(new PopupCloseListener(popupWindow));
            layoutDeleteBinding.msgTv.setText(getString(R.string.cv, String.valueOf(selectedItems)));
            layoutDeleteBinding.deleteTv.setOnClickListener(new EventDismissListener(popupWindow));
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.showAtLocation(layoutDeleteBinding.getRoot(), Gravity.END | Gravity.TOP, 0, 0);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Each call shows a new FreeVipPopup with this activity as both host and watch-ad
        // callback. showLoading itself does nothing.
        new FreeVipPopup().show(this, this);
    }
}
