/*
 * Runs the home screen: device, storage and memory figures, a status caveat, a function grid and a
 * drawer. initViews creates a HomePresenter whose view is this activity, and the figures come back
 * through the CacheSummaryView setters; initData and later onResume calls ask it to refresh. A
 * battery receiver is registered in initData and onResume and removed in onPause; it stores the
 * temperature and picks one caveat or the all-clear state. A cached native ad fills the ad layout
 * at startup, on resume while that layout has no height, and on EventBus events received between
 * onStart and onStop.
 */
package com.obtevo.dailycleaner.home.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.BatteryManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.format.DateUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.GridLayoutManager;

import ads.mediation.core.model.ad.view.AdView2;
import app.ads.util.AdManager;
import app.ads3.Analytics;
import app.ads3.SystemInfoUtils;
import app.base.BaseBindingActivity;
import app.cache.stats.HomePresenter;
import app.cache.stats.view.CacheSummaryView;
import app.concurrent.AdCache;
import app.home.menu.DrawerAdapter;
import app.home.menu.FunctionAdapter;
import app.holder.IntRef;
import app.net.ads.PermissionUtils;
import app.ui.listener.MainBatteryClickListener;
import app.ui.listener.MainBoosterClickListener;
import app.ui.listener.MainCoolerClickListener;
import app.ui.listener.MainDrawerClickListener;
import app.ui.listener.MainHintRunnable;
import app.ui.listener.MainHintTask;
import app.ui.listener.MainJunkClickListener;
import app.ui.listener.MainMemoryAnimListener;
import app.ui.listener.MainStorageAnimListener;
import app.ui.listener.MainTriggerClickListener;

import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.app.activity.AppsManagerActivity;
import com.obtevo.dailycleaner.battery.activity.BatteryActivity;
import com.obtevo.dailycleaner.booster.activity.BoosterActivity;
import com.obtevo.dailycleaner.cooler.CoolerActivity;
import com.obtevo.dailycleaner.dailycleaner.databinding.ActivityMainBinding;
import com.obtevo.dailycleaner.junk.JunkActivity;
import com.obtevo.dailycleaner.media.activity.MediaManagerActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseBindingActivity<ActivityMainBinding>
        implements FunctionAdapter.FunctionCallback,
            CacheSummaryView, DrawerAdapter.DrawerCallback  {

    /**
     * Time in ms of the last back press that showed the exit toast. It starts at zero, so 0 + 2000
     * is always in the past and the first press always shows the toast.
     */
    public long lastBackPressTime;

    /**
     * Created lazily by registerBatteryReceiver and reused across every pause and resume cycle.
     */
    public BatteryReceiver batteryReceiver;
    /**
     * Filter for ACTION_BATTERY_CHANGED, built once in the same lazy way.
     */
    public IntentFilter batteryFilter;

    /**
     * False until the first onResume ends. While it is false, onResume skips the refresh and
     * receiver registration that initData also performs, so they are not done twice at startup.
     */
    public boolean resumedBefore = false;
    public HomePresenter presenter;
    public FunctionAdapter functionAdapter;
    public DrawerAdapter drawerAdapter;

    /**
     * Kept as fields so onDestroy can cancel the animators and drop their update listeners, which
     * hold this activity.
     */
    public ValueAnimator storageAnimator;
    public ValueAnimator memoryAnimator;
    private ObjectAnimator rocketAnimator;

    @Override
    public void setStorageRatio(Float ratio) {
        // ratio is a fraction; the animation runs from 0 to ratio * 100 while the ball gets the raw
        // fraction. For example, 0.42 animates 0 to 42 and sets progress 0.42.
        storageAnimator = ValueAnimator.ofFloat(0, ratio * 100);
        storageAnimator.addUpdateListener(new MainStorageAnimListener(this));
        storageAnimator.setInterpolator(new BounceInterpolator());
        storageAnimator.setDuration(2000);
        storageAnimator.start();

        binding.mainLayout.storageBall.animateSweep(ratio);
    }

    @Override
    public void setMemoryPercent(float percent) {
        // Unlike setStorageRatio, percent is already on a 0 to 100 scale. For example, 65 animates
        // 0 to 65 and passes 0.65 to the ball.
        memoryAnimator = ValueAnimator.ofFloat(0, percent);
        memoryAnimator.addUpdateListener(new MainMemoryAnimListener(MainActivity.this));
        memoryAnimator.setInterpolator(new BounceInterpolator());
        memoryAnimator.setDuration(2000);
        memoryAnimator.start();

        binding.mainLayout.memoryBall.animateSweep(percent / 100);
    }

    /**
     * Inner, non-static receiver, so it reads the activity's presenter field at the moment each
     * broadcast arrives. It acts only on battery-changed intents.
     */
    public class BatteryReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;

            String action = intent.getAction();
            if (!Intent.ACTION_BATTERY_CHANGED.equals(action)) return;

            // EXTRA_TEMPERATURE is in tenths of a degree Celsius. A missing extra gives -1, which
            // becomes -0.1 below and never adds the cpu warning.
            int batteryTempTenths = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);
            if (presenter != null) {

                // For example, 385 becomes 38.5, which is above the 37 threshold, so high_cpu is
                // added.
                float temperatureC = batteryTempTenths / 10.0F;
                // commit() writes the Celsius value synchronously before the warning checks
                // continue.
                AdManager.prefs.edit().putFloat("key_temperature", temperatureC).commit();

                HomePresenter homePresenter = presenter;
                // Warnings are rebuilt on every broadcast. Clearing first stops entries from an
                // earlier battery update from surviving into this one.
                homePresenter.warnings.clear();
                // Both usage ratios are scaled to percent before the 70 comparison. For example, a
                // ratio of 0.75 gives 75 and adds a warning.
                float memoryPercent = SystemInfoUtils.getMemoryUsageRatio() * 100.0F;
                if (SystemInfoUtils.getExternalStorageUsageRatio() * 100.0F > 70.0F) {
                    homePresenter.warnings.add("high_storage");
                }
                if (memoryPercent > 70.0F) {
                    homePresenter.warnings.add("high_memory");
                }
                // Uses the same memory test as high_memory, so these two warnings are always added
                // together.
                if (memoryPercent > 70.0F) {
                    homePresenter.warnings.add("more_background_app");
                }
                if (temperatureC > 37.0F) {
                    homePresenter.warnings.add("high_cpu");
                }

                // If no warning was added, or every added warning's cleaner ran recently,
                // execution falls through to showAllClear.
                if (!homePresenter.warnings.isEmpty()) {
                    long currentTime = System.currentTimeMillis();
                    // Each warning is checked against one cleaner's last run time: storage against
                    // junk, memory against booster, background apps against battery, cpu against
                    // cooler. An unset time defaults to -1, so currentTime minus it is huge and a
                    // cleaner that never ran always counts as stale.
                    long boosterCleanTime = AdManager.getLongOrDefault("key_booster_clean_time", -1L);
                    long batteryCleanTime = AdManager.getLongOrDefault("key_battery_clean_time", -1L);
                    long junkCleanTime = AdManager.getLongOrDefault("key_junk_clean_time", -1L);
                    long coolerCleanTime = AdManager.getLongOrDefault("key_cooler_clean_time_for_6_minute", -1L);

                    // A warning is shown only if its cleaner has not run in the last 6 minutes
                    for (String warning : homePresenter.warnings) {
                        // The first matching warning in iteration order wins. Each return skips
                        // showAllClear, so only one caveat is shown; 360000 ms is 6 minutes.
                        if (warning.equals("high_storage") && currentTime - junkCleanTime > 360000L) {
                            homePresenter.view.showHighStorageCaveat();
                            return;
                        }
                        if (warning.equals("high_memory") && currentTime - boosterCleanTime > 360000L) {
                            homePresenter.view.showHighMemoryCaveat();
                            return;
                        }
                        if (warning.equals("more_background_app") && currentTime - batteryCleanTime > 360000L) {
                            homePresenter.view.showBackgroundAppsCaveat();
                            return;
                        }
                        if (warning.equals("high_cpu") && currentTime - coolerCleanTime > 360000L) {
                            homePresenter.view.showHighCpuCaveat();
                            return;
                        }
                    }
                }

                // Reached with an empty warning list, or when every warning's cleaner ran within
                // the last 6 minutes.
                homePresenter.view.showAllClear();
            }
        }
    }

    @Override
    public void initViews() {
        // Shows the preloaded AdCache entry with id 600005 if one is ready. With none, the layout
        // stays empty until onResume or onMainBannerAdEvent supplies an ad.
        AdView2 mainFullScreenNativeAd = AdCache.getInstance().getFreeAd(600005);
        if (mainFullScreenNativeAd != null) {
            mainFullScreenNativeAd.show(binding.mainLayout.adLayout);
        }

        // initData and onResume use presenter without a null check, so it must be created here
        // first. onDestroy clears its view reference.
        presenter = new HomePresenter();
        presenter.view = this;

        // An optional key_firebase_log extra on the launching intent is logged as an analytics
        // event name.
        Intent intent = getIntent();
        if (intent != null) {
            String firebaseLogKey = intent.getStringExtra("key_firebase_log");
            if (firebaseLogKey != null) {
                Analytics.getInstance().logEvent(firebaseLogKey, null);
            }
        }

        String appName = binding.mainLayout.appNameTv.getText().toString();
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        SpannableString spannableString = new SpannableString(appName);
        // Bolds the first characters of the label, up to the length of the R.string.ie text. For
        // example, a 5-character resource bolds indices 0 to 5. setSpan throws if that length
        // exceeds the label text.
        spannableString.setSpan(styleSpan, 0, getString(R.string.ie).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        binding.mainLayout.appNameTv.setText(spannableString);
        // The same SpannableString is applied to the drawer title, so both titles match.
        binding.drawerLayout.drawerAppNameTv.setText(spannableString);

        functionAdapter = new FunctionAdapter(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        // Two columns. Positions 0 to 3 take one column each, forming two rows of two, and every
        // position from 4 on spans both columns.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position > 3 ? 2 : 1;
            }
        });

        binding.mainLayout.functionRv.setLayoutManager(gridLayoutManager);
        binding.mainLayout.functionRv.setAdapter(functionAdapter);

        drawerAdapter = new DrawerAdapter(this);
        binding.drawerLayout.drawerFunctionRv.setAdapter(drawerAdapter);

        ObjectAnimator translationY = ObjectAnimator.ofFloat(binding.mainLayout.rocketIv, "TranslationY",
                15, -15, 15);
        // Repeats forever; each cycle moves 15 to -15 to 15 over 1 second.
        translationY.setRepeatCount(ValueAnimator.INFINITE);
        translationY.setDuration(1000);
        translationY.start();
        // Stored so onDestroy can cancel this infinitely repeating animation.
        rocketAnimator = translationY;

        // Treated as a millisecond timestamp. For example, 36 hours after install gives 1.5 days,
        // which displays as 2.
        long installDay = AdManager.getLong("KEY_FIRST_INSTALL_DAY");
        float msSinceInstall = System.currentTimeMillis() - installDay;
        // Milliseconds since install, rounded up to whole days
        String installDayNumber = String.valueOf((int)Math.ceil(msSinceInstall / DateUtils.DAY_IN_MILLIS));

        binding.mainLayout.installDayNumberTv.setText(" " + installDayNumber + " ");
    }

    @Override
    public void setupListeners() {
        binding.mainLayout.giftIv.setOnClickListener(new MainTriggerClickListener(MainActivity.this));
        // The adapters are created in initViews, so this must run after it. It makes this activity
        // their callback for grid and drawer clicks.
        functionAdapter.listener = this;

        binding.mainLayout.drawerIv.setOnClickListener(new MainDrawerClickListener(MainActivity.this));
        drawerAdapter.listener = this;
    }

    /**
     * Maps a grid position to a function screen after logging an analytics event. Positions
     * outside 0 to 5 do nothing.
     */
    public void openFunction(int position) {
        Class functionActivityClass = null;

        switch (position) {
            case 0:
                Analytics.getInstance().logEvent("main_battery", null);
                functionActivityClass = BatteryActivity.class;
                break;
            case 1:
                Analytics.getInstance().logEvent("main_cpu", null);
                functionActivityClass = CoolerActivity.class;
                break;
            case 2:
                Analytics.getInstance().logEvent("main_junk", null);
                functionActivityClass = JunkActivity.class;
                break;
            case 3:
                // Position 3 opens the booster before logging and returns at once, bypassing the
                // shared openActivity call below.
                openActivity(BoosterActivity.class);
                Analytics.getInstance().logEvent("main_speed", null);
                return;
            case 4:
                Analytics.getInstance().logEvent("main_media", null);
                functionActivityClass = MediaManagerActivity.class;
                break;
            case 5:
                Analytics.getInstance().logEvent("main_apps", null);
                functionActivityClass = AppsManagerActivity.class;
                break;
            default:
                return;
        }

        openActivity(functionActivityClass);
    }

    @Override
    public void initData() {
        binding.drawerLayout.drawerVersionNameTv.setText("v1.5.6");
        // Depends on the presenter created in initViews.
        presenter.updateDeviceInfo(this);
        presenter.updateCacheInfo(this);

        // First registration. onPause removes it, and onResume adds it back on every resume after
        // the first.
        registerBatteryReceiver();

        if (PermissionUtils.isSubGuiShown()) {
            // post defers MainHintRunnable until the ad layout's message queue runs it, after the
            // current setup work finishes.
            binding.mainLayout.adLayout.post(new MainHintRunnable(this));
        }
    }

    /**
     * Receiver and filter are built once, but every call registers again, so each call must be
     * balanced by the unregister in onPause. Because ACTION_BATTERY_CHANGED is a sticky broadcast,
     * registering delivers the current battery state straight away.
     */
    public final void registerBatteryReceiver() {
        if (batteryReceiver == null) {
            batteryReceiver = new BatteryReceiver();
        }

        if (batteryFilter == null) {
            batteryFilter = new IntentFilter();
            batteryFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        }

        registerReceiver(batteryReceiver, batteryFilter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Only request code 17 is handled. It repeats the hint check from initData but posts
            // MainHintTask.
            case 17 :
                if (PermissionUtils.isSubGuiShown()) {
                    binding.mainLayout.adLayout.post(new MainHintTask(this));
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // A second press within 2000 ms of the toast exits. For example, presses at t and t+1500
        // exit; presses at t and t+2500 show the toast again and restart the window.
        if (lastBackPressTime + 2000> System.currentTimeMillis()) {
            super.onBackPressed();
        } else {
            Toast.makeText(this, getString(R.string.d1), Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Drops the presenter's reference to this destroyed activity, so its view is no longer
            // this activity.
            presenter.view = null;
        }

        if (storageAnimator != null) {
            storageAnimator.cancel();
            // Cancelling alone keeps the listeners attached. Removing them as well releases the
            // listener objects that reference this activity.
            storageAnimator.removeAllUpdateListeners();
            storageAnimator = null;
        }

        if (memoryAnimator != null) {
            memoryAnimator.cancel();
            memoryAnimator.removeAllUpdateListeners();
            memoryAnimator = null;
        }

        if (rocketAnimator != null) {
            rocketAnimator.cancel();
            rocketAnimator = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (batteryReceiver != null) {
            // batteryReceiver is non-null once initData has run. Each pause removes the
            // registration made by initData or the latest onResume.
            unregisterReceiver(batteryReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (resumedBefore) {
            presenter.updateDeviceInfo(this);
            presenter.updateCacheInfo(this);
            registerBatteryReceiver();
        }


        // A height of zero or less is taken to mean no ad is shown yet, so the cached ad with id
        // 600005 is tried again.
        if (binding.mainLayout.adLayout.getHeight() <= 0) {
            if (AdCache.getInstance().getFreeAd(600005) != null) {
                AdCache.getInstance().getFreeAd(600005).show(binding.mainLayout.adLayout);
            }
        }

        // Set last, so the refresh above is skipped only on the very first resume.
        resumedBefore = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is limited to the visible period, so onMainBannerAdEvent can only run
        // between onStart and onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. The IntRef value is the AdCache id of the ad to show.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onMainBannerAdEvent(IntRef intRef) {
        int index = intRef.value;
        AdView2 mainFullScreenNativeAd = AdCache.getInstance().getFreeAd(index);
        if (mainFullScreenNativeAd != null) {
            mainFullScreenNativeAd.show(binding.mainLayout.adLayout);
        }
    }

    @Override
    public void setStorageUsedText(String text) {
        binding.mainLayout.storageUseTv.setText(text);
    }

    @Override
    public void setMemoryTotalText(String text) {
        binding.mainLayout.memoryTotalTv.setText(text);
    }

    @Override
    public void setMemoryUsedText(String text) {
        binding.mainLayout.memoryUseTv.setText(text);
    }

    @Override
    public void showHighCpuCaveat() {
        showCaveat(R.drawable.kp, R.drawable.jf, R.string.cp);
        binding.mainLayout.caveatCleanBtn.setOnClickListener(new MainCoolerClickListener(MainActivity.this));
    }

    @Override
    public void showHighStorageCaveat() {
        showCaveat(R.drawable.kq, R.drawable.jo, R.string.ex);
        binding.mainLayout.caveatCleanBtn.setOnClickListener(new MainJunkClickListener(MainActivity.this));
    }

    @Override
    public void showBackgroundAppsCaveat() {
        showCaveat(R.drawable.kp, R.drawable.ji, R.string.av);
        binding.mainLayout.caveatCleanBtn.setOnClickListener(new MainBatteryClickListener(MainActivity.this));
    }

    @Override
    public void showHighMemoryCaveat() {
        showCaveat(R.drawable.kq, R.drawable.jx, R.string.b0);
        binding.mainLayout.caveatCleanBtn.setOnClickListener(new MainBoosterClickListener(MainActivity.this));
    }

    /**
     * Shared by the four caveat methods. It sets the background, state icon and message and makes
     * the clean button visible; each caller then attaches the click listener for its own cleaner.
     */
    public final <T> void showCaveat(@DrawableRes int bgResId,
                                @DrawableRes int stateResId, @StringRes int msg) {

        binding.mainLayout.caverBgIv.setImageResource(bgResId);
        binding.mainLayout.caveatStateIv.setImageResource(stateResId);
        binding.mainLayout.caveatMsgTv.setText(getString(msg));

        if (binding.mainLayout.caveatCleanBtn.getVisibility() ==
                View.GONE) {
            binding.mainLayout.caveatCleanBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showAllClear() {
        // Reverse of showCaveat: it sets the all-clear images and text and hides the clean button.
        binding.mainLayout.caverBgIv.setImageResource(R.drawable.ko);
        binding.mainLayout.caveatStateIv.setImageResource(R.drawable.jv);
        binding.mainLayout.caveatMsgTv.setText(getString(R.string.i6));

        if (binding.mainLayout.caveatCleanBtn.getVisibility() ==
                View.VISIBLE) {
            binding.mainLayout.caveatCleanBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void setOsVersion(String androidVersion) {
        // The OS version string is inserted into the R.string.ah format.
        binding.mainLayout.androidVersionTv.setText(getString(R.string.ah, androidVersion));
    }

    @Override
    public void setDeviceModel(String deviceModel) {
        binding.mainLayout.phoneNameTv.setText(deviceModel);
    }

    @Override
    public void setStorageTotalText(String text) {
        binding.mainLayout.storageTotalTv.setText(text);
    }
}
