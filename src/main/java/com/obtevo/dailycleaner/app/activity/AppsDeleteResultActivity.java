/*
 * Shows the outcome of an uninstall run: the size text from the intent, two ad slots filled from
 * AdCache, and buttons leading to the booster, battery and cooler tools. Ads already cached when
 * the screen is created are shown in initViews. Ones that load later arrive as IntRef events on
 * EventBus, which this activity receives only between onStart and onStop. onDestroy empties the
 * cache of every ad it holds.
 */
package com.obtevo.dailycleaner.app.activity;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;

import app.ads3.Analytics;
import app.base.BasePresenter;
import app.base.BasePresenterActivity;
import app.base.BaseView;
import app.concurrent.AdCache;
import app.holder.IntRef;
import app.listener.AppsDeleteBatteryListener;
import app.listener.AppsDeleteBoosterListener;
import app.listener.AppsDeleteCoolerListener;
import app.listener.AppsDeleteResultCloseListener;
import app.listener.AppsDeleteShareListener;
import app.clean.scan.EmptyPresenter;
import app.ads.util.AdManager;

import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.dailycleaner.databinding.ActivityAppDeleteResultBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppsDeleteResultActivity extends BasePresenterActivity<ActivityAppDeleteResultBinding, BaseView, BasePresenter<BaseView>> implements BaseView {

    @Override
    public BasePresenter createPresenter() {
        return new EmptyPresenter();
    }

    @Override
    public BaseView createView() {
        return this;
    }

    @Override
    public void initViews() {
        // Stores the current time under "key_clean_over_time" each time this screen is created.
        AdManager.saveLong("key_clean_over_time", System.currentTimeMillis());
        Analytics.getInstance().logEvent("apps_delete_result", null);
        String sizeText = getIntent().getStringExtra("KEY_UNINSTALL_APP_SIZE");
        binding.titleLayout.titleTv.setText(getString(R.string.an));
        // R.string.jb is formatted with the size text, which may be null if the extra is absent.
        binding.sizeTv.setText(getString(R.string.jb, sizeText));
        // The 600004 ad goes in primitiveAdLayout, and underlining also reveals removeAdTv, which
        // appears only alongside that ad.
        if (AdCache.getInstance().getAd(600004) != null) {
            AdCache.getInstance().getAd(600004).show(binding.primitiveAdLayout);
            underlineRemoveAdText();
        }

        if (AdCache.getInstance().getAd(600006) != null) {
            AdCache.getInstance().getAd(600006).show(binding.adLayout);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBannerAdEvent(IntRef intRef) {
        int adId = intRef.value;
        // A slot height of zero or less is taken as "still empty", so an ad already shown by
        // initViews is not shown a second time.
        if (adId == 600004 && AdCache.getInstance().getAd(600004) != null && binding.primitiveAdLayout.getHeight() <= 0) {
            AdCache.getInstance().getAd(600004).show(binding.primitiveAdLayout);
            underlineRemoveAdText();
        }
        if (adId == 600006 && AdCache.getInstance().getAd(600006) != null && binding.adLayout.getHeight() <= 0) {
            AdCache.getInstance().getAd(600006).show(binding.adLayout);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the whole cache, including any ad ids this screen never displayed.
        AdCache.getInstance().cachedAds.clear();
    }

    @Override
    public void setupListeners() {
        binding.titleLayout.backIv.setOnClickListener(new AppsDeleteResultCloseListener(this));
        binding.boosterLayout.boosterCleanBtn.setOnClickListener(new AppsDeleteBoosterListener(this));
        binding.batteryLayout.batteryCleanBtn.setOnClickListener(new AppsDeleteBatteryListener(this));
        binding.coolerLayout.coolerCleanBtn.setOnClickListener(new AppsDeleteCoolerListener(this));
        // The underlined removeAdTv text opens AppsDeleteShareListener when tapped.
        binding.removeAdTv.setOnClickListener(new AppsDeleteShareListener(this));

    }

    public final void underlineRemoveAdText() {
        CharSequence desText = binding.removeAdTv.getText();
        SpannableString spannableString = new SpannableString(desText);
        // The span covers the full text, from 0 to its length.
        spannableString.setSpan(new UnderlineSpan(), 0, desText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        binding.removeAdTv.setText(spannableString);
        binding.removeAdTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are not replayed, so an ad that loads while this screen is stopped is not
        // delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
