package com.obtevo.dailycleaner.home.activity;

import app.ads.util.AdManager;
import app.base.BaseBindingActivity;
import app.home.menu.AlertSettingAdapter;
import app.notification.ForegroundNotifier;
import app.ui.listener.SettingCpuClickListener;
import app.ui.listener.SettingFanClickListener;
import app.ui.listener.SettingFinishClickListener;

import com.alibaba.fastjson.JSON;
import com.obtevo.dailycleaner.dailycleaner.databinding.ActivitySettingBinding;

import java.util.List;

/**
 * Settings screen; choices are persisted only when the activity is destroyed.
 */
public class SettingActivity extends BaseBindingActivity<ActivitySettingBinding> {

    public AlertSettingAdapter alertAdapter;

    @Override
    public void onDestroy() {
        // alertAdapter is created in initData, which must have run before this point.
        List<Boolean> alertSettingList = alertAdapter.checkedStates;
        // A null or empty list is stored as an empty string; otherwise it is stored as a JSON
        // array of booleans.
        AdManager.saveString("key_setting_alert_state", alertSettingList == null || alertSettingList.isEmpty() ?
                "" : JSON.toJSONString(alertSettingList));

        // true means Fahrenheit and false means Celsius. If neither box is checked, the stored
        // value is left unchanged.
        if (mBinding.cCb.isChecked())
            AdManager.saveBoolean("key_format_c_or_format_f", false);

        else if (mBinding.fCb.isChecked())
            AdManager.saveBoolean("key_format_c_or_format_f", true);

        // Called after the settings are saved.
        ForegroundNotifier.getInstance().showNotification(this);

        super.onDestroy();
    }

    @Override
    public void initViews() {
        // With no value stored, Celsius is the one checked.
        if (AdManager.getBooleanOrDefault("key_format_c_or_format_f", false)) {
            mBinding.cCb.setChecked(false);
            mBinding.fCb.setChecked(true);
        } else {
            mBinding.cCb.setChecked(true);
            mBinding.fCb.setChecked(false);
        }
    }

    @Override
    public void initData() {
        alertAdapter = new AlertSettingAdapter(this);
        mBinding.alertSettingRv.setAdapter(alertAdapter);
    }

    @Override
    public void setupListeners() {
        mBinding.backIv.setOnClickListener(new SettingFinishClickListener(SettingActivity.this));
        mBinding.cCb.setOnClickListener(new SettingFanClickListener(SettingActivity.this));
        mBinding.fCb.setOnClickListener(new SettingCpuClickListener(SettingActivity.this));
    }
}
