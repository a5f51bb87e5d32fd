/*
 * Shows an about screen. initData fills the version text from a format string. setupListeners
 * wires the back icon, the terms and privacy texts, the logo and the name text to listener
 * objects, each of which receives this activity.
 */
package com.obtevo.dailycleaner.home.activity;

import app.base.BaseBindingActivity;
import app.ui.listener.AboutCounterClickListener;
import app.ui.listener.AboutFinishClickListener;
import app.ui.listener.AboutPrivacyClickListener;
import app.ui.listener.AboutTermsClickListener;
import app.ui.listener.AboutTestClickListener;

import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.dailycleaner.databinding.ActivityAboutBinding;

public class AboutActivity extends BaseBindingActivity<ActivityAboutBinding> {

    /**
     * Click counter that starts at zero. It is public, so the listener objects that are handed
     * this activity can reach it.
     */
    public int clickCount = 0;

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        binding.aboutVersionTv.setText(getString(R.string.ag, "1.5.6"));
    }

    @Override
    public void setupListeners() {
        binding.aboutBackIv.setOnClickListener(new AboutFinishClickListener(AboutActivity.this));
        binding.termsTv.setOnClickListener(new AboutTermsClickListener(AboutActivity.this));
        binding.privacyTv.setOnClickListener(new AboutPrivacyClickListener(AboutActivity.this));
        binding.aboutLogo.setOnClickListener(new AboutCounterClickListener(AboutActivity.this));
        binding.aboutNameTv.setOnClickListener(new AboutTestClickListener(AboutActivity.this));
    }
}
