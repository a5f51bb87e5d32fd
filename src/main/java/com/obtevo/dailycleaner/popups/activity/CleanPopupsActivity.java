/*
 * Shows a cleanup popup. initViews bumps a per-day counter of popup openings, stored as JSON under
 * key_clean_popup_config. It then fills storage and memory totals, used texts and usage ratios
 * through presenter.view, and sets the days-since-install text, the cleanup-hour message and the
 * current time, weekday and date. createView supplies this activity as the ScanView, whose setters
 * put those values into the bound views. setupListeners attaches the close and clean button
 * listeners.
 */
package com.obtevo.dailycleaner.popups.activity;

import android.text.format.DateUtils;
import android.text.format.Formatter;

import app.base.BasePresenter;
import app.base.BasePresenterActivity;
import app.base.BaseView;
import app.popup.listener.CleanCloseClickListener;
import app.popup.listener.CleanDetailsClickListener;
import app.data2.AppConfig;
import app.data2.IntegerMapType;
import app.ads.util.AdManager;
import app.reminder.callback.ScanView;
import app.ads3.SystemInfoUtils;
import app.net.ads.PermissionUtils;

import com.alibaba.fastjson.JSON;
import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.dailycleaner.databinding.ActivityCleanPopupsBinding;

import java.util.HashMap;
import java.util.Map;

public class CleanPopupsActivity extends BasePresenterActivity<ActivityCleanPopupsBinding, ScanView, AppConfig> implements ScanView {

    @Override
    public AppConfig createPresenter() {
        // A new AppConfig is returned on each call; its usageTexts supplies the application
        // context and used-size estimates read in initViews.
        return new AppConfig();
    }

    @Override
    public ScanView createView() {
        return this;
    }

    @Override
    public void initViews() {
        String json = AdManager.getString("key_clean_popup_config");
        Map<Integer, Integer> counts = JSON.parseObject(json, new IntegerMapType(presenter));
        // A null parse result is replaced by an empty map, so the very first opening is still
        // counted.
        if (counts == null) {
            counts = new HashMap<>();
        }
        int key = PermissionUtils.daysSinceEpoch(System.currentTimeMillis());
        Integer count = counts.get(key);
        // Keyed by days since the epoch, so each day has its own counter: an existing count of 2
        // for today becomes 3, and a day with no entry starts at 1. Entries for earlier days stay
        // in the map.
        int newCount = (count == null) ? 1 : count + 1;
        counts.put(key, newCount);
        AdManager.saveString("key_clean_popup_config", JSON.toJSONString(counts));

        if (presenter.view != null) {
            presenter.view.setStorageTotalText(Formatter.formatShortFileSize(presenter.usageTexts.application, SystemInfoUtils.getExternalStorageTotal()));
            presenter.view.setStorageUsedText(presenter.usageTexts.getStorageUsedText());
            // The float cast makes the division floating point; for example 32 GB used of 64 GB
            // gives 0.5.
            presenter.view.setStorageUsageRatio((float) presenter.usageTexts.storageUsedEstimate / SystemInfoUtils.getExternalStorageTotal());
            presenter.view.setMemoryTotalText(SystemInfoUtils.getTotalMemoryText(presenter.usageTexts.application));
            presenter.view.setMemoryUsedText(presenter.usageTexts.getMemoryUsedText());
            presenter.view.setMemoryUsageRatio((float) presenter.usageTexts.memoryUsedEstimate / SystemInfoUtils.getTotalMemory());
        }
        // Partial days round up, so 1.2 days since the stored install time shows as 2.
        binding.protectedTv.setText(getString(R.string.ib, String.valueOf((int) Math.ceil((System.currentTimeMillis() - AdManager.getLong("KEY_FIRST_INSTALL_DAY")) / (float) DateUtils.DAY_IN_MILLIS))));
        // A missing Last_Hour defaults to 8, and a stored 0 is also shown as 8.
        long lastHour = AdManager.getIntOrDefault("Last_Hour", 8);
        if (lastHour == 0) {
            lastHour = 8;
        }
        binding.cleanMsgTv.setText(getString(R.string.bg, String.valueOf(lastHour)));

        // DateUtils formats these three texts using the device's locale and clock settings.
        binding.timeTv.setText(DateUtils.formatDateTime(this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME));
        binding.weekTv.setText(DateUtils.formatDateTime(this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_ABBREV_WEEKDAY));
        binding.dateTv.setText(DateUtils.formatDateTime(this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NUMERIC_DATE));

    }

    @Override
    public void initData() {

    }

    @Override
    public void setupListeners() {
        binding.closeIv.setOnClickListener(new CleanCloseClickListener(this));
        binding.cleanBtn.setOnClickListener(new CleanDetailsClickListener(this));
    }

    /**
     * ratio is a fraction. The text truncates it, e.g. 0.637 shows "63".
     */
    @Override
    public void setMemoryUsageRatio(float ratio) {
        // animateSweep receives the raw fraction, while the text scales it to a percentage.
        binding.memoryBall.animateSweep(ratio);
        binding.memoryPercentage.setText(String.valueOf((int) (ratio * 100)));
    }

    @Override
    public void setStorageTotalText(String text) {
        binding.storageTotalTv.setText(text);
    }

    @Override
    public void setStorageUsedText(String text) {
        // The trailing slash makes the used text read as "used/" ahead of the separate total view.
        binding.storageUseTv.setText(text + "/");

    }

    @Override
    public void setMemoryTotalText(String text) {
        binding.memoryTotalTv.setText(text);
    }

    /**
     * Same truncation as setMemoryUsageRatio. The fraction is used storage over total external storage.
     */
    @Override
    public void setStorageUsageRatio(float ratio) {
        binding.storageBall.animateSweep(ratio);
        binding.storagePercentageTv.setText(String.valueOf((int) (ratio * 100)));
    }

    @Override
    public void setMemoryUsedText(String text) {
        // Same slash pattern as setStorageUsedText, so memory reads as "used/total" across two
        // views.
        binding.memoryUseTv.setText(text + "/");
    }
}
