/*
 * Shows a battery popup. On creation it logs an open event, creates a DataHolder whose view points
 * back at this activity, and registers a receiver for battery-changed broadcasts, while initData
 * fills the charge-duration and overcharge texts from stored timestamps. Each broadcast picks a
 * low, medium or high wave colour for the battery view through presenter.view and refreshes the
 * level and charge-gain texts. Only the receiver's first broadcast records the level for the day's
 * line chart. onDestroy cancels the wave animation, detaches the presenter and unregisters the
 * receiver.
 */
package com.obtevo.dailycleaner.popups.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.BatteryManager;
import android.os.Build;
import android.view.animation.Animation;

import app.base.BaseBindingActivity;
import app.popup.listener.BatteryCloseClickListener;
import app.popup.listener.BatteryDetailsClickListener;
import app.data2.DataHolder;
import app.ads.util.AdManager;
import app.reminder.callback.ReminderListener;
import app.ads3.Analytics;
import app.net.ads.PermissionUtils;

import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.dailycleaner.databinding.ActivityBatteryPopupsBinding;
import com.obtevo.dailycleaner.popups.widget.BatteryView;
import com.obtevo.dailycleaner.popups.widget.LineView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BatteryPopupsActivity extends BaseBindingActivity<ActivityBatteryPopupsBinding> implements ReminderListener {
    /**
     * Its view field is assigned before the receiver is registered, because both the receiver and
     * initData call the show and setOverchargedText methods through it.
     */
    public DataHolder presenter;

    @Override
    public void initViews() {
        Analytics.getInstance().logEvent("tip_charge_open", null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On Android 10 and later this second event is logged in addition to the first.
            Analytics.getInstance().logEvent("tip_charge_open_android_ten_plus", null);
        }
        presenter = new DataHolder();
        presenter.view = this;

        batteryReceiver = new BatteryReceiver();
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // Battery-changed is a sticky broadcast, so the receiver is also handed the current
        // battery state soon after registration, not only on later changes.
        registerReceiver(batteryReceiver, intentFilter);
    }

    @Override
    public void initData() {
        binding.batteryTime.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));

        // A missing key defaults to the current time, so the elapsed duration comes out as about
        // zero instead of the time since the epoch.
        binding.totalValueTv.setText(PermissionUtils.formatDuration(System.currentTimeMillis() - AdManager.getLongOrDefault("key_connected_time", System.currentTimeMillis())));
        binding.overchargedTimeTv.setText(PermissionUtils.formatDuration(System.currentTimeMillis() - AdManager.getLongOrDefault("key_okay_battery", System.currentTimeMillis())));

        long connectedTime = AdManager.getLong("key_connected_time");
        // A missing key_okay_battery reads as -1, so the first branch below is taken whenever
        // connectedTime is non-negative.
        long fullTime = AdManager.getLongOrDefault("key_okay_battery", -1L);
        String overcharged;
        if (connectedTime > fullTime) {
            overcharged = "0";
        } else {
            int connectedBattery = AdManager.getIntOrDefault("connected_battery", 0);
            long chargeDuration = fullTime - connectedTime;
            // Percent charged per unit of charging time
            float chargeRate = (float) (100 - connectedBattery) / PermissionUtils.toFloatDuration(chargeDuration);
            // Projects the charge rate onto the time since fullTime. For example, plugging in at
            // 40% with a charge duration of 30 units gives 60 / 30 = 2 per unit, and 5 units after
            // fullTime the text is "10".
            overcharged = String.valueOf((int) (PermissionUtils.toFloatDuration(System.currentTimeMillis() - fullTime) * chargeRate));
        }
        // presenter.view is this activity, so this goes to setOverchargedText below.
        presenter.view.setOverchargedText(overcharged);
    }


    /**
     * Each of the three show methods sets both wave paint colours and passes 5000 to animateLevel
     * along with the level.
     */
    @Override
    public void showMediumLevel(int batteryLevel) {
        BatteryView batteryView = binding.batteryView;
        batteryView.frontWavePaint.setColor(Color.parseColor("#FFAB49"));
        batteryView.backWavePaint.setColor(Color.parseColor("#FF8B5D"));
        batteryView.animateLevel(batteryLevel, 5000);
    }

    @Override
    public void showLowLevel(int batteryLevel) {
        BatteryView batteryView = binding.batteryView;
        batteryView.frontWavePaint.setColor(Color.parseColor("#FF5D5D"));
        batteryView.backWavePaint.setColor(Color.parseColor("#FF3153"));
        batteryView.animateLevel(batteryLevel, 5000);

    }

    @Override
    public void showHighLevel(int batteryLevel) {
        BatteryView batteryView = binding.batteryView;
        batteryView.frontWavePaint.setColor(Color.parseColor("#2BBABC"));
        batteryView.backWavePaint.setColor(Color.parseColor("#27CF82"));
        batteryView.animateLevel(batteryLevel, 5000);
    }

    public BatteryReceiver batteryReceiver;

    @Override
    public void onDestroy() {
        super.onDestroy();
        BatteryView batteryView = binding.batteryView;
        // A level animation started by a show method may still be running, so it is cancelled and
        // the reference dropped.
        Animation levelAnimation = batteryView.animation;
        if (levelAnimation != null) {
            levelAnimation.cancel();
            batteryView.animation = null;
        }
        if (this.presenter != null) {
            // The receiver dereferences presenter.view on every broadcast, and it is unregistered
            // a few lines below in this same call, so no broadcast reaches it after view is
            // cleared.
            this.presenter.view = null;
        }
        if (this.batteryReceiver != null) {
            unregisterReceiver(this.batteryReceiver);
        }
        if (this.presenter != null) {
            this.presenter = null;
        }
    }

    @Override
    public void setupListeners() {
        binding.closeIv.setOnClickListener(new BatteryCloseClickListener(this));
        binding.moreDetailsBtn.setOnClickListener(new BatteryDetailsClickListener(this));
    }

    /**
     * Fallback for EXTRA_LEVEL when the broadcast lacks it; a level of 0 matches no colour branch
     * in the receiver.
     */
    public static final int defaultValue = 0;

    @Override
    public void setOverchargedText(String text) {
        binding.overchargedNumberTv.setText(text);
    }

    public class BatteryReceiver extends BroadcastReceiver {
        /**
         * Held per receiver instance, so the level is recorded once each time the popup is opened.
         */
        public boolean hasRecorded = false;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            if (intent.getAction() == null) {
                return;
            }
            if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
                int batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, defaultValue);
                if (!hasRecorded) {
                    hasRecorded = true;
                    // Record the level against the minutes elapsed since midnight
                    AdManager.updateBatteryRecord((int) ((System.currentTimeMillis() - PermissionUtils.startOfDay(System.currentTimeMillis())) / 1000L / 60L), batteryLevel);
                    LineView batteryLineView = binding.batteryLineView;
                    // Called after the update so the fetched records include the level just saved;
                    // at 14:30, for example, the minute index is 870.
                    batteryLineView.records = AdManager.getRecordsUpTo((int) ((System.currentTimeMillis() - PermissionUtils.startOfDay(System.currentTimeMillis())) / 1000L / 60L));
                    batteryLineView.invalidate();
                }
                // Levels 1 to 20 are low, 21 to 50 medium and above 50 high; a level of 0 or below
                // changes no colour but still updates the texts below.
                if (batteryLevel > 0 && batteryLevel <= 20) {
                    presenter.view.showLowLevel(batteryLevel);
                } else if (batteryLevel > 20 && batteryLevel <= 50) {
                    presenter.view.showMediumLevel(batteryLevel);
                } else if (batteryLevel > 50) {
                    presenter.view.showHighLevel(batteryLevel);
                }
                binding.batteryNumTv.setText(String.valueOf(batteryLevel));
                // Same connected_battery key that initData reads as the starting level of the
                // charge.
                int oldBattery = AdManager.getInt("connected_battery");
                binding.chargeQuantityValueTv.setText(getString(R.string.j8, oldBattery + "%", batteryLevel + "%"));
                // Gain since that starting level, e.g. 80 now after 40 gives "40"; it goes
                // negative if the level has dropped.
                binding.normalNumberTv.setText(String.valueOf(batteryLevel - oldBattery));
            }
        }
    }
}
