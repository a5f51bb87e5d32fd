/*
 * Edits alert toggles and the c/f format flag. initViews sets the two format checkboxes from the
 * stored boolean, and initData attaches the alert adapter. onDestroy saves both settings through
 * AdManager and then asks ForegroundNotifier to show its notification.
 */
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

public class SettingActivity extends BaseBindingActivity<ActivitySettingBinding> {

    /**
     * Created in initData. onDestroy reads its checkedStates without a null check, so it must
     * exist by then.
     */
    public AlertSettingAdapter alertAdapter;

    @Override
    public void onDestroy() {
        // The states are saved as a JSON array of booleans, for example [true,false,true]. A null
        // or empty list saves an empty string instead.
        List<Boolean> alertSettingList = alertAdapter.checkedStates;
        AdManager.saveString("key_setting_alert_state", alertSettingList == null || alertSettingList.isEmpty() ?
                "" : JSON.toJSONString(alertSettingList));

        // The flag is false for c and true for f. If neither box is checked, the stored value is
        // left unchanged.
        if (binding.cCb.isChecked())
            AdManager.saveBoolean("key_format_c_or_format_f", false);

        else if (binding.fCb.isChecked())
            AdManager.saveBoolean("key_format_c_or_format_f", true);

        // Called after both settings are saved and before super.onDestroy.
        ForegroundNotifier.getInstance().showNotification(this);

        super.onDestroy();
    }

    @Override
    public void initViews() {
        // A missing key defaults to false, so c is checked on first use.
        if (AdManager.getBooleanOrDefault("key_format_c_or_format_f", false)) {
            binding.cCb.setChecked(false);
            binding.fCb.setChecked(true);
        } else {
            binding.cCb.setChecked(true);
            binding.fCb.setChecked(false);
        }
    }

    @Override
    public void initData() {
        alertAdapter = new AlertSettingAdapter(this);
        binding.alertSettingRv.setAdapter(alertAdapter);
    }

    @Override
    public void setupListeners() {
        binding.backIv.setOnClickListener(new SettingFinishClickListener(SettingActivity.this));
        binding.cCb.setOnClickListener(new SettingFanClickListener(SettingActivity.this));
        binding.fCb.setOnClickListener(new SettingCpuClickListener(SettingActivity.this));
    }
}
