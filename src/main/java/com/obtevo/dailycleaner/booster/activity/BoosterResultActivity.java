/*
 * Shows the post-boost screen and records when the boost finished. initViews stores the current
 * time under two preference keys and shows cached ads 600004 and 600006 if they are already
 * loaded. Otherwise an IntRef event carrying one of those ids shows it once it arrives while the
 * screen is started. Showing 600004 also reveals the underlined remove-ad text. onDestroy clears
 * the singleton cache's cachedAds collection.
 */
package com.obtevo.dailycleaner.booster.activity;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;

import app.ads.util.AdManager;
import app.base.BaseBindingActivity;
import app.booster.listener.BatteryClickListener;
import app.booster.listener.CoolerClickListener;
import app.booster.listener.JunkClickListener;
import app.booster.listener.NativeRemoveClickListener;
import app.booster.listener.ResultBackClickListener;
import app.booster.listener.ShowRewardToastRunnable;
import app.concurrent.AdCache;
import app.holder.IntRef;
import app.net.ads.PermissionUtils;

import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.dailycleaner.databinding.ActivityBoosterResultBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class BoosterResultActivity extends BaseBindingActivity<ActivityBoosterResultBinding> {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBannerAdEvent(IntRef id) {
        // Unlike the boost screen's subscriber, this one dispatches on id.value and ignores any
        // other id.
        if (id.value == 600004) {
            if (AdCache.getInstance().getAd(600004) != null) {
                AdCache.getInstance().getAd(600004).show(binding.boosterAdLayout);
                underlineRemoveAd();
            }
        } else if (id.value == 600006) {
            if (AdCache.getInstance().getAd(600006) != null) {
                AdCache.getInstance().getAd(600006).show(binding.adLayout);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears cachedAds on the shared AdCache singleton, so later screens find none of the ads
        // cached before this point.
        AdCache.getInstance().cachedAds.clear();
    }

    @Override
    public void initViews() {
        // When isSubGuiShown returns true, the reward toast is posted to the view queue.
        if(PermissionUtils.isSubGuiShown()) {
            binding.adLayout.post(new ShowRewardToastRunnable(this));
        }

        // Each key gets its own currentTimeMillis call, so the two values can differ by a few
        // milliseconds.
        AdManager.saveLong("key_boost_clean_last_time", System.currentTimeMillis());
        AdManager.saveLong("key_clean_over_time", System.currentTimeMillis());
        if (AdCache.getInstance().getAd(600004) != null) {
            // A height of zero or less is the condition for showing the ad here, the same check
            // the event handler does not make.
            if (binding.boosterAdLayout.getHeight() <= 0) {
                AdCache.getInstance().getAd(600004).show(binding.boosterAdLayout);
                underlineRemoveAd();
            }

        }

        if (AdCache.getInstance().getAd(600006) != null) {
            if (binding.adLayout.getHeight() <= 0) {
                AdCache.getInstance().getAd(600006).show(binding.adLayout);
            }

        }
    }

    @Override
    public void initData() {
        binding.title.titleTv.setText(R.string.j2);
    }

    @Override
    public void setupListeners() {
        binding.title.backIv.setOnClickListener(new ResultBackClickListener(this));
        binding.junkItem.junkCleanBtn.setOnClickListener(new JunkClickListener(this));
        binding.batteryItem.batteryCleanBtn.setOnClickListener(new BatteryClickListener(this));
        binding.coolerItem.coolerCleanBtn.setOnClickListener(new CoolerClickListener(this));
        binding.removeAdTv.setOnClickListener(new NativeRemoveClickListener(this));
    }

    /**
     * Called only after ad 600004 is shown. Underlines the whole current text, from 0 to its
     * length, then makes the view visible. Empty text gives a zero-length span.
     */
    public final void underlineRemoveAd() {
        CharSequence originalText = binding.removeAdTv.getText();

        SpannableString spannableString = new SpannableString(originalText);
        spannableString.setSpan(new UnderlineSpan(), 0, originalText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        binding.removeAdTv.setText(spannableString);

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
}
