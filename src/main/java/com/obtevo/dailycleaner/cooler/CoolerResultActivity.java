/*
 * Shows the result screen after a cooler run. It puts the banners from slots 600004 and 600006
 * into their containers from AdCache, either when the screen is created or when a later IntRef
 * event says one has loaded while the screen is started. The finish time is stored under
 * key_clean_over_time, and the item buttons, back icon and remove-ad text get click listeners.
 * Destroying the screen empties AdCache's cachedAds.
 */
package com.obtevo.dailycleaner.cooler;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;

import app.base.BaseBindingActivity;
import app.concurrent.AdCache;
import app.ads.util.AdManager;
import app.cooler.action.CoolerNativeRemoveListener;
import app.cooler.action.CoolerResultCloseListener;
import app.cooler.action.CoolerToBatteryListener;
import app.cooler.action.CoolerToBoosterListener;
import app.cooler.action.CoolerToJunkListener;
import app.cooler.action.CoolerWarningTask;
import app.holder.IntRef;
import app.net.ads.PermissionUtils;

import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.dailycleaner.databinding.ActivityCoolerResultBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public  class CoolerResultActivity extends BaseBindingActivity<ActivityCoolerResultBinding> {



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBannerAdEvent(IntRef event) {
        // The height check means a banner already shown in initViews or by an earlier event is not
        // shown again. The remove-ad text appears only together with the slot 600004 banner.
        int id = event.value;
        if (id == 600004 && AdCache.getInstance().getAd(id) != null && binding.coolerAdLayout.getHeight() <= 0) {
            AdCache.getInstance().getAd(600004).show(binding.coolerAdLayout);
            showRemoveAdText();
        }

        if (id == 600006 && AdCache.getInstance().getAd(id) != null && binding.adLayout.getHeight() <= 0) {
            AdCache.getInstance().getAd(600006).show(binding.adLayout);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts only from onStart to onStop, so banner events posted while the screen
        // is stopped are not delivered.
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
        // Emptying cachedAds means a banner loaded for this screen is not reused by the next
        // result screen.
        AdCache.getInstance().cachedAds.clear();
    }

    @Override
    public void initViews() {

        if (PermissionUtils.isSubGuiShown()) {
            // The warning task is posted on removeAdTv, so it runs after that view's pending
            // layout work.
            binding.removeAdTv.post(new CoolerWarningTask(this));
        }

        AdManager.saveLong("key_clean_over_time",  System.currentTimeMillis());

        // Banners that finished loading before this screen opened are shown right away, and any
        // later ones arrive through onBannerAdEvent.
        if (AdCache.getInstance().getAd(600004) != null) {
            AdCache.getInstance().getAd(600004).show(binding.coolerAdLayout);
            showRemoveAdText();
        }

        if (AdCache.getInstance().getAd(600006) != null) {
            AdCache.getInstance().getAd(600006).show(binding.adLayout);
        }
    }

    @Override
    public void initData() {
        binding.coolerResultTitle.titleTv.setText(getString(R.string.cq));

        binding.resultBgIv.setVisibility(View.VISIBLE);
        binding.resultFinishTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void setupListeners() {
        binding.coolerResultTitle.backIv.setOnClickListener(new CoolerResultCloseListener(this));
        binding.itemBattery.batteryCleanBtn.setOnClickListener(new CoolerToBatteryListener(this));
        binding.itemBooster.boosterCleanBtn.setOnClickListener(new CoolerToBoosterListener(this));
        binding.itemJunk.junkCleanBtn.setOnClickListener(new CoolerToJunkListener(this));
        binding.removeAdTv.setOnClickListener(new CoolerNativeRemoveListener(this));

    }

    /**
     * Underlines the remove-ad text and makes it visible. The span covers the whole current text,
     * so for a 10-character label it runs from 0 to 10 with inclusive ends, and calling it again
     * simply wraps the already underlined text.
     */
    public final void showRemoveAdText() {

        CharSequence rejectText = binding.removeAdTv.getText();
        SpannableString rejectString = new SpannableString(rejectText);
        rejectString.setSpan(new UnderlineSpan(), 0, rejectText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        binding.removeAdTv.setText(rejectString);
        binding.removeAdTv.setVisibility(View.VISIBLE);
    }

}
