/*
 * Shows either the terms page or the privacy page in a WebView, chosen by a boolean intent extra.
 * Links that are followed keep loading inside the same WebView.
 */
package com.obtevo.dailycleaner.home.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.base.BaseBindingActivity;

import com.obtevo.dailycleaner.dailycleaner.databinding.ActivityTreatyBinding;

public class TreatyActivity extends BaseBindingActivity<ActivityTreatyBinding> {
    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        // true loads the terms page; false or a missing extra loads the privacy page.
        switch (getIntent().getBooleanExtra("KEY_TERMS_OR_PRIVACY", false) ? 1 : 0) {
            case 0:
                binding.treatyWv.loadUrl("https://app.example/privacy");
                break;
            case 1:
                binding.treatyWv.loadUrl("https://app.example/terms");
        }

        // Loading the url and returning true keeps each followed link in this WebView instead of
        // handing it to another app.
        binding.treatyWv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }
}
