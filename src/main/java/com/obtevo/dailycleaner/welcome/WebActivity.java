/*
 * Loads the address passed in the "web_url" extra into the screen's WebView, keeping clicked links
 * inside it.
 */
package com.obtevo.dailycleaner.welcome;

import android.content.Intent;
import android.webkit.WebViewClient;

import app.base.BaseBindingActivity;

import com.obtevo.dailycleaner.dailycleaner.databinding.ActivityWebBinding;

public class WebActivity extends BaseBindingActivity<ActivityWebBinding> {

    @Override
    public void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra gives null when the extra is absent.
            String url = intent.getStringExtra("web_url");
            binding.webView.loadUrl(url);
            //设置不用系统浏览器打开,直接显示在当前Webview
            binding.webView.setWebViewClient(new WebViewClient());
        }
    }

    @Override
    public void initData() {

    }
}
