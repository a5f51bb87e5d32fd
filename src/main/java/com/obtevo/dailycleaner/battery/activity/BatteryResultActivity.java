/*
 * Shows the battery result screen. It records when the clean finished and fills two ad containers
 * from AdCache with the banners cached by BatteryActivity. Banners that load later arrive as
 * IntRef events while the screen is started. Buttons hand off to click handlers for the other
 * cleaners and for ad removal. On destroy the whole shared cache is emptied.
 */
package com.obtevo.dailycleaner.battery.activity;

import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;

import app.ads.util.AdManager;
import app.base.BaseBindingActivity;
import app.battery.ui.BatteryResultBoosterClick;
import app.battery.ui.BatteryResultCloseClick;
import app.battery.ui.BatteryResultCoolerClick;
import app.battery.ui.BatteryResultDialogTask;
import app.battery.ui.BatteryResultJunkClick;
import app.battery.ui.BatteryResultRemoveClick;
import app.concurrent.AdCache;
import app.holder.IntRef;
import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.dailycleaner.databinding.ActivityBatteryResultBinding;

import app.net.ads.PermissionUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BatteryResultActivity extends BaseBindingActivity<ActivityBatteryResultBinding> {


    @Override
    public void initViews() {

        // The current time in epoch milliseconds is stored under key_clean_over_time.
        AdManager.saveLong("key_clean_over_time", System.currentTimeMillis());

        // The height check skips a container that already has content laid out. The remove-ads
        // link appears only together with the 600004 banner.
        if (AdCache.getInstance().getAd(600004) != null
                && binding.batteryAdLayout.getHeight() <= 0) {

            AdCache.getInstance().getAd(600004).show(binding.batteryAdLayout);
            underlineRemoveAd();
        }

        if (AdCache.getInstance().getAd(600006) != null
                && binding.adLayout.getHeight() <= 0) {

            AdCache.getInstance().getAd(600006).show(binding.adLayout);
        }
    }

    @Override
    public void initData() {

        binding.batteryResultTitle.titleTv.setText(getString(R.string.ay));

        // The dialog task is posted only when isSubGuiShown is true, and it runs after the current
        // UI work.
        if (PermissionUtils.isSubGuiShown()) {
            binding.adLayout.post(new BatteryResultDialogTask(this));
        }
    }

    @Override
    public void setupListeners() {

        binding.batteryResultTitle.backIv.setOnClickListener(new BatteryResultCloseClick(this));
        binding.itemJunk.junkCleanBtn.setOnClickListener(new BatteryResultJunkClick(this));
        binding.itemBooster.boosterCleanBtn.setOnClickListener(new BatteryResultBoosterClick(this));
        binding.itemCooler.coolerCleanBtn.setOnClickListener(new BatteryResultCoolerClick(this));
        binding.removeAdTv.setOnClickListener(new BatteryResultRemoveClick(this));
    }

    public final void underlineRemoveAd() {
        SpannableString spannableString = new SpannableString(binding.removeAdTv.getText());
        // The underline spans the whole text, from 0 to its length, and the link becomes visible
        // only after that.
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
        binding.removeAdTv.setText(spannableString);
        binding.removeAdTv.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBannerAdEvent(IntRef event) {

        // The id selects the container: 600004 fills batteryAdLayout and 600006 fills adLayout.
        // Any other id, or an id with no cached ad, is ignored.
        final int adsId = event.value;
        if (adsId == 600004
                && AdCache.getInstance().getAd(adsId) != null) {

            AdCache.getInstance().getAd(600004).show(binding.batteryAdLayout);
            underlineRemoveAd();

        } else if (adsId == 600006
                && AdCache.getInstance().getAd(adsId) != null) {

            AdCache.getInstance().getAd(600006).show(binding.adLayout);

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This empties the cache shared with BatteryActivity, so no later screen finds these
        // banners.
        AdCache.getInstance().cachedAds.clear();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The subscription lasts from onStart to onStop, matching the scan screen's pattern.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

}
