/*
 * Shows the number of bytes freed by MediaDeleteActivity, logs an analytics event per media type
 * and displays the two ads cached in AdCache. An ad that finishes loading after the page opens
 * arrives as an IntRef event and is shown then. It records the completion time and clears the ad
 * cache when destroyed.
 */
package com.obtevo.dailycleaner.media.activity;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.format.Formatter;
import android.text.style.UnderlineSpan;
import android.view.View;

import app.ads.util.AdManager;
import app.ads3.Analytics;
import app.base.BasePresenter;
import app.base.BasePresenterActivity;
import app.base.BaseView;
import app.concurrent.AdCache;
import app.holder.IntRef;
import app.media.listener.RemoveAdClickListener;
import app.media.listener.CloseClickListener;
import app.media.presenter.GenericPresenter;

import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.dailycleaner.databinding.ActivityMeidaDeleteResultBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class MediaDeleteResultActivity extends BasePresenterActivity<ActivityMeidaDeleteResultBinding, BaseView, GenericPresenter> implements BaseView {


    @Override
    public BaseView createView() {
        return this;
    }

    @Override
    public GenericPresenter createPresenter() {
        return new GenericPresenter();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        // Stores the time at which cleaning finished under key_clean_over_time.
        AdManager.saveLong("key_clean_over_time", System.currentTimeMillis());
        String mediaType = getIntent().getStringExtra("key_media_type");
        // A missing type logs nothing. The contains test matches the one in MediaDeleteActivity.
        if (mediaType != null) {
            if ("type_photo".contains(mediaType)) {
                Analytics.getInstance().logEvent("photos_delete_result", null);
            } else if ("type_audio".contains(mediaType)) {
                Analytics.getInstance().logEvent("audio_delete_result", null);
            } else if ("type_video".contains(mediaType)) {
                Analytics.getInstance().logEvent("video_delete_result", null);
            }
        }
        binding.titleLayout.titleTv.setText(getString(R.string.g4));
        // The size extra falls back to 0 when absent, and Formatter turns the byte count into a
        // readable size.
        binding.sizeTv.setText(getString(R.string.jb, Formatter.formatFileSize(this, getIntent().getLongExtra("key_media_delete_size", 0))));
        // Showing ad 600004 also reveals the underlined remove-ad link. Ad 600006 goes into
        // adLayout.
        if (AdCache.getInstance().getAd(600004) != null) {
            AdCache.getInstance().getAd(600004).show(binding.primitiveAdLayout);
            underlineRemoveAd();
        }
        if (AdCache.getInstance().getAd(600006) != null) {
            AdCache.getInstance().getAd(600006).show(binding.adLayout);
        }
    }


    /**
     * A layout height of 0 or less means nothing has been shown there yet, so an ad already shown
     * by initViews is not shown twice. Events posted while the activity is stopped are missed;
     * initViews covers ads that were cached before it opened.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBannerAdEvent(IntRef event) {
        if (event.value == 600004 && AdCache.getInstance().getAd(event.value) != null && binding.primitiveAdLayout.getHeight() <= 0) {
            AdCache.getInstance().getAd(600004).show(binding.primitiveAdLayout);
            underlineRemoveAd();
        }
        if (event.value == 600006 && AdCache.getInstance().getAd(event.value) != null && binding.adLayout.getHeight() <= 0) {
            AdCache.getInstance().getAd(600006).show(binding.adLayout);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Emptying the whole cache keeps these ads from being shown again by a later page.
        AdCache.getInstance().cachedAds.clear();
    }

    @Override
    public void setupListeners() {
        binding.titleLayout.backIv.setOnClickListener(new CloseClickListener(this));
        binding.removeAdTv.setOnClickListener(new RemoveAdClickListener(this));
    }

    /**
     * Underlines the whole current text of the link, then makes it visible. It is called only when
     * ad 600004 is shown.
     */
    public final void underlineRemoveAd() {
        CharSequence removeStr = binding.removeAdTv.getText();
        SpannableString spannableString = new SpannableString(removeStr);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        spannableString.setSpan(underlineSpan, 0, removeStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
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
