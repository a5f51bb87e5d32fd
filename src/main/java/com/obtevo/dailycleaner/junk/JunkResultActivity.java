/*
 * Shows the screen that follows a junk clean and places the two result banners that JunkActivity
 * preloaded. Each banner is shown from AdCache in initViews if it was cached before the screen
 * opened. Otherwise it is shown by onBannerAdEvent when its IntRef event arrives while the screen
 * is started. Banner 600004 also reveals the underlined remove-ad text, and onDestroy empties the
 * cache.
 */
package com.obtevo.dailycleaner.junk;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;

import app.ads.util.AdManager;
import app.base.BaseBindingActivity;
import app.concurrent.AdCache;
import app.holder.IntRef;
import app.junk.JunkResultBatteryClickListener;
import app.junk.JunkResultBoosterClickListener;
import app.junk.JunkResultCloseClickListener;
import app.junk.JunkResultCoolerClickListener;
import app.junk.JunkResultDialogTask;
import app.junk.JunkResultNativeClickListener;

import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.dailycleaner.databinding.ActivityJunkResultBinding;

import app.net.ads.PermissionUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JunkResultActivity extends BaseBindingActivity<ActivityJunkResultBinding> {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBannerAdEvent(IntRef adEvent) {
        // Each id targets its own layout. A height of 0 or less is taken to mean that layout is
        // still empty, so a banner already placed by initViews is not shown again. Example:
        // IntRef(600006) with a cached ad and an empty adLayout shows the ad there.
        int adId = adEvent.value;
        if (adId == 600004 && AdCache.getInstance().getAd(adId) != null
                && binding.junkResultAdLayout.getHeight() <= 0) {
            AdCache.getInstance().getAd(600004).show(binding.junkResultAdLayout);
            underlineRemoveAd();
        }

        if (adId == 600006 && AdCache.getInstance().getAd(adId) != null
                && binding.adLayout.getHeight() <= 0) {
            AdCache.getInstance().getAd(600006).show(binding.adLayout);
        }
    }

    @Override
    public void setupListeners() {
        binding.junkResultTitle.backIv.setOnClickListener(new JunkResultCloseClickListener(this));

        binding.boosterLayout.boosterCleanBtn.setOnClickListener(new JunkResultBoosterClickListener(this));

        binding.batteryLayout.batteryCleanBtn.setOnClickListener(new JunkResultBatteryClickListener(this));

        binding.coolerLayout.coolerCleanBtn.setOnClickListener(new JunkResultCoolerClickListener(this));

        binding.removeAdTv.setOnClickListener(new JunkResultNativeClickListener(this));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        if (PermissionUtils.isSubGuiShown()) {
            // Posted to adLayout, so the dialog task runs on the UI thread once the view is
            // attached.
            binding.adLayout.post(new JunkResultDialogTask(this));
        }

        // Both keys record the moment this screen opens, in epoch milliseconds.
        AdManager.saveLong("key_junk_clean_last_time", System.currentTimeMillis());
        AdManager.saveLong("key_clean_over_time", System.currentTimeMillis());

        binding.junkResultTitle.titleTv.setText(getString(R.string.ey));

        if (AdCache.getInstance().getAd(600004) != null) {
            AdCache.getInstance().getAd(600004).show(binding.junkResultAdLayout);
            underlineRemoveAd();
        }

        if (AdCache.getInstance().getAd(600006) != null) {
            AdCache.getInstance().getAd(600006).show(binding.adLayout);
        }
    }

    public final void underlineRemoveAd() {
        CharSequence text = binding.removeAdTv.getText();
        // The span runs from 0 to the text's length, so it covers the whole label, and empty text
        // gets a zero-length span. The label becomes visible only here, alongside banner 600004.
        SpannableString underlinedText = new SpannableString(text);
        underlinedText.setSpan(
                new UnderlineSpan(),
                0,
                text.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
        );
        binding.removeAdTv.setText(underlinedText);
        binding.removeAdTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStart() {
        super.onStart();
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
        // Empties the ad cache, so the banners shown here are not reused and a later visit depends
        // on a fresh preloadResultAds.
        AdCache.getInstance().cachedAds.clear();
    }
}
