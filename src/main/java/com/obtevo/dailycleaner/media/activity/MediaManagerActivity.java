/*
 * Shows how storage is split between audio, video and photo files, with percentages and counts in
 * mediaFilesView, per-category sizes in a list and a formatted total. The CleanPresenter is
 * started only once storage permission is confirmed, which can happen in three places: initViews
 * when permission is already held, onActivityResult, or onRequestPermissionsResult. An
 * interstitial helper is started on open and its timeout is cancelled in onDestroy. Category taps
 * reach this activity through the adapter listener set in setupListeners.
 */
package com.obtevo.dailycleaner.media.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.format.Formatter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import app.ads3.Analytics;
import app.ads3.InterstitialAdHelper;
import app.base.BasePresenter;
import app.base.BasePresenterActivity;
import app.base.BaseView;
import app.media.adapter.MediaCategoryAdapter;
import app.media.listener.CloseClickListener;
import app.media.listener.MediaAdListener;
import app.media.listener.UiUpdateRunnable;
import app.media.presenter.CleanPresenter;
import app.media.view.ResultView;
import app.popup.PermissionDialogs;

import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.dailycleaner.databinding.ActivityMediaBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.net.ads.PermissionUtils;

public class MediaManagerActivity extends BasePresenterActivity<ActivityMediaBinding, ResultView, CleanPresenter> implements ResultView, MediaCategoryAdapter.CategoryListener {
    public MediaCategoryAdapter adapter;
    public InterstitialAdHelper adManager;
    /**
     * Filled by showFileGroups and null until the presenter reports groups.
     */
    public ArrayList<File> photoFiles;
    public ArrayList<File> audioFiles;
    public ArrayList<File> videoFiles;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public CleanPresenter createPresenter() {
        return new CleanPresenter();
    }

    @Override
    public ResultView createView() {
        return this;
    }

    /**
     * presenter.start runs here only when storage permission is already held. Otherwise the
     * permission is requested and start waits for one of the permission callbacks. The adapter is
     * created here, so setupListeners, which assigns adapter.listener, must run after this method.
     */
    @Override
    public void initViews() {
        binding.titleLayout.titleTv.setText(getString(R.string.g4));
        adManager = new InterstitialAdHelper();
        adManager.showAd(this, 600005, 2, new MediaAdListener(MediaManagerActivity.this));
        if (!PermissionUtils.hasStoragePermission(this)) {
            PermissionUtils.requestStoragePermission(this);
        }else {
            presenter.start();
        }
        adapter = new MediaCategoryAdapter();
        binding.mediaFilesRv.setAdapter(adapter);
    }

    @Override
    public void showEmptyResult() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void setupListeners() {
        binding.titleLayout.backIv.setOnClickListener(new CloseClickListener(MediaManagerActivity.this));
        adapter.listener = MediaManagerActivity.this;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 34 is handled. Permission is checked again instead of reading
        // resultCode, so coming back without granting shows the denied dialog and leaves the
        // presenter unstarted.
        if (requestCode == 34) {
            if (PermissionUtils.hasStoragePermission(this)) {
                Analytics.getInstance().logEvent("Grant_Storage_Yes", null);
                presenter.start();
                PermissionDialogs.dismiss();
            } else {
                PermissionDialogs.showStorageDenied();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Success needs request code 547 and exactly two results, both granted. In any other
        // outcome, including another request code, the app's rationale dialog is shown if the
        // system would not show a rationale for read or for write storage. Only when both
        // rationales would be shown is the request repeated.
        if (requestCode == 547 && grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            Analytics.getInstance().logEvent("Grant_Storage_Yes", null);
            presenter.start();
        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE) || !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PermissionDialogs.showPermissionRationale(this);
        }else {
            PermissionUtils.requestStoragePermission(this);
        }
    }

    @Override
    public void showFileGroups(ArrayList<File> audioList, ArrayList<File> photoList, ArrayList<File> videoList) {
        this.audioFiles = audioList;
        this.videoFiles = videoList;
        this.photoFiles = photoList;
    }

    @Override
    public void showMessage(String message) {
        binding.percentageTv.setText(message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // adManager stays null if the activity is destroyed before initViews runs.
        if (adManager != null) {
            adManager.cancelTimeout();
        }
    }

    @Override
    public void showChart(float audioPercent, float videoPercent, float photoPercent, int audioCount, int photoCount, int videoCount) {
        // Values are written in audio, video, photo order, while the parameters list photoCount
        // before videoCount. For example, an audioCount of 12 is shown as the text "12".
        binding.mediaFilesView.setAudiosPercentage(audioPercent);
        binding.mediaFilesView.setVideosPercentage(videoPercent);
        binding.mediaFilesView.setPhotosPercentage(photoPercent);
        binding.mediaFilesView.setAudioCount(String.valueOf(audioCount));
        binding.mediaFilesView.setVideoCount(String.valueOf(videoCount));
        binding.mediaFilesView.setPhotoCount(String.valueOf(photoCount));
        // runOnUiThread runs the runnable at once when already on the main thread, and posts it to
        // that thread otherwise.
        runOnUiThread(new UiUpdateRunnable(this));
    }

    @Override
    public void showCleanedItems(List<String> sizes, long totalSize) {
        // The adapter's sizes list is cleared and refilled in place, then the whole list is
        // redrawn. If no adapter exists yet, the sizes are dropped but the total still updates.
        // totalSize is in bytes, and formatFileSize turns it into a localized string with a unit.
        if (adapter != null) {
            adapter.sizes.clear();
            adapter.sizes.addAll(sizes);
            adapter.notifyDataSetChanged();
        }
        binding.mediaTotalSizeTv.setText(Formatter.formatFileSize(this, totalSize));
    }
}
