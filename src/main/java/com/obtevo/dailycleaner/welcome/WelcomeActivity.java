/*
 * Shows the first-run welcome screen. It bolds the start of the title and turns the terms and
 * privacy phrases inside the tips text into clickable links. It hands the start button to
 * StartClickListener. As an interstitial callback, it pauses the loading animation and shows the
 * ad when one loads, and both the ad finishing and the ad closing open MainActivity.
 */
package com.obtevo.dailycleaner.welcome;

import ads.mediation.core.model.ad.adapter.AdapterCore;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;

import app.net.ads.PermissionUtils;
import app.ads3.InterstitialAdHelper;
import app.ads3.LinkSpan;
import app.base.BaseBindingActivity;
import app.welcome.StartClickListener;

import ads.mediation.core.model.ad.AdAdapter;

import com.obtevo.dailycleaner.CleanerApplication;
import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.dailycleaner.databinding.ActivityWelcomeBinding;
import com.obtevo.dailycleaner.home.activity.MainActivity;

public class WelcomeActivity extends BaseBindingActivity<ActivityWelcomeBinding> implements InterstitialAdHelper.AdCallback{
   /**
    * onDestroy cancels this loader's timeout whenever it has been set.
    */
   public InterstitialAdHelper adLoader;

    @Override
    public void initData() {
        String text = binding.welcomeTips.getText().toString();
        SpannableString ss = new SpannableString(text);
        //term
        int startTerm = text.indexOf(getString(R.string.ji));
        int endTerm = startTerm+getString(R.string.ji).length();
        LinkSpan webClickSpanTerm = new LinkSpan(this,"https://legal.example/terms");
        ss.setSpan(webClickSpanTerm,startTerm ,endTerm , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //privacy
        int startPrivacy = text.indexOf(getString(R.string.ia));
        // Same rule for the privacy phrase R.string.ia: it must occur in the tips text.
        int endPrivacy = startPrivacy+getString(R.string.ia).length();
        LinkSpan webClickSpanPrivacy = new LinkSpan(this,"https://legal.example/privacy");
        ss.setSpan(webClickSpanPrivacy,startPrivacy ,endPrivacy , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.welcomeTips.setText(ss);
        // Without LinkMovementMethod, taps on the link spans would not reach them.
        binding.welcomeTips.setMovementMethod(new LinkMovementMethod());
        //开始
        binding.cleanNow.setOnClickListener(new StartClickListener(this));
    }

    /**
     * Opens MainActivity with the base class's transition, then finishes, so back does not return
     * to the welcome screen.
     */
    public final void goToMain(){
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        applyTransition();
        applyTransition();
        finish();
        finish();
    }

    @Override
    public void initViews() {
        PermissionUtils.setTransparentStatusBar(this);
        //标题文字强调
        String sourceString = binding.appName.getText().toString();
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        SpannableString spannableString = new SpannableString(sourceString);
        // The title must be at least as long as R.string.ie, or setSpan throws.
        spannableString.setSpan(styleSpan,0,getString(R.string.ie).length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        binding.appName.setText(spannableString);
    }

    @Override
    public void onAdLoaded(AdAdapter adv) {
        // The loading animation is paused as soon as any ad arrives, even one that is not an
        // AdapterCore and so is not shown.
        binding.loadingSvga.pauseAnimation();
        if (adv instanceof AdapterCore) {
            ((AdapterCore) adv).show(this);
            CleanerApplication.adShowCount++;
        }
    }

    @Override
    public void onAdDone() {
        // Both the ad finishing and the ad closing lead to main, so either callback ends the
        // welcome flow.
        goToMain();
    }

    @Override
    public void onAdClose() {
        goToMain();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adLoader != null) adLoader.cancelTimeout();
    }
}
