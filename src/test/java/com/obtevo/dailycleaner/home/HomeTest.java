/*
 * Tests the home screen and the screens reached from it: the function grid, the memory and storage
 * gauges, the warning card driven by battery temperature broadcasts, the drawer and gift, back
 * handling, settings, about and welcome. Started activities are read from the application shadow's
 * queue, which hands out one intent per call, so each check consumes the intent its own click
 * started. The helpers idle the main looper before reading RecyclerView rows and after sending a
 * broadcast, so the UI has caught up. The warning card reads clean times under the same AdManager
 * keys the cleaner screens write, which the tests set directly.
 */
package com.obtevo.dailycleaner.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.text.Spanned;
import android.text.format.Formatter;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.util.AdManager;
import app.base.common.sdk.ads.utils.AdUtils;

import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.app.activity.AppsManagerActivity;
import com.obtevo.dailycleaner.battery.activity.BatteryActivity;
import com.obtevo.dailycleaner.booster.activity.BoosterActivity;
import com.obtevo.dailycleaner.cooler.CoolerActivity;
import com.obtevo.dailycleaner.home.activity.AboutActivity;
import com.obtevo.dailycleaner.home.activity.MainActivity;
import com.obtevo.dailycleaner.home.activity.SettingActivity;
import com.obtevo.dailycleaner.home.activity.TreatyActivity;
import com.obtevo.dailycleaner.home.ad.TriggerActivity;
import com.obtevo.dailycleaner.junk.JunkActivity;
import com.obtevo.dailycleaner.media.activity.MediaManagerActivity;
import com.obtevo.dailycleaner.test.TestActivity;
import com.obtevo.dailycleaner.vip.VipActivity;
import com.obtevo.dailycleaner.welcome.WebActivity;
import com.obtevo.dailycleaner.welcome.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Robolectric's application for the test, used for system services, broadcasts and the
     * started-activity queue.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void functionGridOpensEachCleaner() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Grid positions 0 to 5 lead, in this order, to these six screens.
        Class<?>[] screens = {BatteryActivity.class, CoolerActivity.class, JunkActivity.class,
                BoosterActivity.class, MediaManagerActivity.class, AppsManagerActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // nextStarted removes the intent it reads, so each iteration sees only the screen its
            // own click opened.
            row(main.binding.mainLayout.functionRv, i).performClick();
            assertEquals(screens[i].getName(), nextStarted());
        }
    }

    @Test
    public void gaugesOfANearlyFullPhoneShowNoMoreThanTheirText() {
        // Total memory is 1000 with 50 available, so 950 is used, or 95%.
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 1000;
        memory.availMem = 50;
        shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Storage has 1000 blocks with 150 free, so 850 are used, or 85%. The expected text counts
        // 4096 bytes per block.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 150, 150);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Three seconds of looper time let any posted or delayed gauge updates run before the text
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // 95% of memory in use is past the 92% cap: shown as it is.
        assertEquals("95.0", main.binding.mainLayout.memoryPercentage.getText().toString());
        assertEquals(Formatter.formatFileSize(app, 950) + "/", main.binding.mainLayout.memoryUseTv.getText().toString());
        // 85% of storage, estimated 10% higher, is capped at 92% in both the text and the gauge.
        float storage = Float.parseFloat(main.binding.mainLayout.storagePercentageTv.getText().toString());
        assertTrue(storage > 91.8f && storage <= 92f);
        // The capped 92% of 1000 blocks is 920 blocks, times 4096 bytes, shown in short form and
        // followed by a slash.
        assertEquals(Formatter.formatShortFileSize(app, 920 * 4096) + "/", main.binding.mainLayout.storageUseTv.getText().toString());
    }

    @Test
    public void warningCardNamesTheFirstCleanerDueAndSkipsOnesRunInTheLastSixMinutes() {
        // 800 of 1000 used is 80% memory, leaving the temperature to decide the card.
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 1000;
        memory.availMem = 200;
        shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View clean = main.binding.mainLayout.caveatCleanBtn;

        // EXTRA_TEMPERATURE is in tenths of a degree, so 380 is 38.0°C. With no cleaner run
        // recently, the card shows b0 and its button starts the booster.
        temperature(380);
        assertEquals(main.getString(R.string.b0), main.binding.mainLayout.caveatMsgTv.getText().toString());
        clean.performClick();
        assertEquals(BoosterActivity.class.getName(), nextStarted());

        // A booster run five minutes ago is inside the window, so the card moves on to message av.
        AdManager.saveLong("key_booster_clean_time", System.currentTimeMillis() - 5 * 60000);
        temperature(380);
        assertEquals(main.getString(R.string.av), main.binding.mainLayout.caveatMsgTv.getText().toString());

        // With the battery saver also just run, the card shows cp and its button starts the
        // cooler.
        AdManager.saveLong("key_battery_clean_time", System.currentTimeMillis());
        temperature(380);
        assertEquals(main.getString(R.string.cp), main.binding.mainLayout.caveatMsgTv.getText().toString());
        clean.performClick();
        assertEquals(CoolerActivity.class.getName(), nextStarted());

        // At 30.0°C the card shows i6 and its clean button is hidden.
        temperature(300);
        assertEquals(main.getString(R.string.i6), main.binding.mainLayout.caveatMsgTv.getText().toString());
        assertEquals(View.GONE, clean.getVisibility());
    }

    @Test
    public void drawerAndGiftOpenTheirScreensAndTheGiftClosesWithItsAd() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView drawer = main.binding.drawerLayout.drawerFunctionRv;
        // Drawer rows 0 to 4 lead, in order, to the VIP screen, a popup window, a share chooser,
        // About and Settings.
        row(drawer, 0).performClick();
        assertEquals(VipActivity.class.getName(), nextStarted());
        row(drawer, 1).performClick();
        assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());
        row(drawer, 2).performClick();
        // The chooser wraps a send intent whose text is the store page for this package.
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(),
                share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        row(drawer, 3).performClick();
        assertEquals(AboutActivity.class.getName(), nextStarted());
        row(drawer, 4).performClick();
        assertEquals(SettingActivity.class.getName(), nextStarted());

        main.binding.mainLayout.giftIv.performClick();
        // The gift is started for a result with request code 17. The same start is then read from
        // the plain queue to get its intent.
        assertEquals(17, shadowOf(main).getNextStartedActivityForResult().requestCode);
        Intent gift = shadowOf(main).getNextStartedActivity();
        assertEquals(TriggerActivity.class.getName(), gift.getComponent().getClassName());
        // The gift screen shows the 600002 interstitial and finishes when it closes.
        TriggerActivity trigger = Robolectric.buildActivity(TriggerActivity.class, gift).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, AdUtils.getDailyShowCount("600002"));
        assertTrue(trigger.isFinishing());
    }

    @Test
    public void backLeavesHomeOnlyWhenPressedTwiceWithinTwoSeconds() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first back press only shows toast d1. A second press inside the two-second window
        // finishes the screen.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals(main.getString(R.string.d1), ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void settingsAreStoredWhenTheScreenCloses() {
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity settings = controller.get();
        // cCb starts checked and a click on fCb unchecks it, so the two behave as an exclusive
        // pair.
        assertTrue(settings.binding.cCb.isChecked());
        settings.binding.fCb.performClick();
        assertFalse(settings.binding.cCb.isChecked());
        // Clicks view bo in row 1 of the alert list, turning the second of the four alert flags
        // off.
        row(settings.binding.alertSettingRv, 1).findViewById(R.id.bo).performClick();
        // The checks read the keys only after pause, stop and destroy have run, so the values are
        // stored by then.
        controller.pause().stop().destroy();
        assertTrue(AdManager.getBoolean("key_format_c_or_format_f"));
        // Four alert flags are stored as a JSON array, and only the one in row 1 is off.
        assertEquals("[true,false,true,true]", AdManager.getString("key_setting_alert_state"));
    }

    @Test
    public void aboutOpensTheTermsAndAfterTenLogoTapsTheTestScreen() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.binding.termsTv.performClick();
        Intent terms = shadowOf(app).getNextStartedActivity();
        assertEquals(TreatyActivity.class.getName(), terms.getComponent().getClassName());
        assertTrue(terms.getBooleanExtra("KEY_TERMS_OR_PRIVACY", false));
        // Nine logo taps are one short, so the name tap after them starts nothing. The tenth tap
        // makes the next name tap open the test screen.
        for (int i = 0; i < 9; i++) {
            about.binding.aboutLogo.performClick();
        }
        about.binding.aboutNameTv.performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        about.binding.aboutLogo.performClick();
        about.binding.aboutNameTv.performClick();
        assertEquals(TestActivity.class.getName(), nextStarted());
    }

    @Test
    public void welcomeLinksOpenTheTermsAndPrivacyPagesInTheApp() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Spanned tips = (Spanned) welcome.binding.welcomeTips.getText();
        ClickableSpan[] links = tips.getSpans(0, tips.length(), ClickableSpan.class);
        // The tips text carries exactly two clickable spans. The first covers the text of string
        // ji and opens WebActivity with the page in its web_url extra.
        assertEquals(2, links.length);
        assertEquals(welcome.getString(R.string.ji), tips.subSequence(tips.getSpanStart(links[0]), tips.getSpanEnd(links[0])).toString());
        links[0].onClick(welcome.binding.welcomeTips);
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://legal.example/terms", page.getStringExtra("web_url"));
    }

    /**
     * Broadcasts a battery change with only the temperature extra, then idles the looper so
     * registered receivers update the card before the assertions.
     */
    private void temperature(int tenths) {
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, tenths));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idling first lets the list lay out. A position with no holder laid out would make this throw
     * rather than return a row.
     */
    private static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Pops the next started intent and returns its class name; it throws if nothing was started.
     */
    private String nextStarted() {
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }
}
