/*
 * Shows a permission screen with a transparent status bar. Tapping the root layout runs
 * PermissionFinishClickListener with this activity.
 */
package com.obtevo.dailycleaner.home.activity;

import android.content.pm.ActivityInfo;
import android.os.Build;

import app.base.BaseBindingActivity;
import app.net.ads.PermissionUtils;
import app.ui.listener.PermissionFinishClickListener;

import com.obtevo.dailycleaner.dailycleaner.databinding.ActivityPermissionBinding;

public class PermissionActivity extends BaseBindingActivity<ActivityPermissionBinding> {
    @Override
    public void initViews() {
        PermissionUtils.setTransparentStatusBar(this);

        // Portrait is requested on every API level except 26 (Android 8.0), where this activity
        // leaves its orientation unset.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void setupListeners() {
        binding.activityPermissionLayout.setOnClickListener(new PermissionFinishClickListener(this));
    }
}
