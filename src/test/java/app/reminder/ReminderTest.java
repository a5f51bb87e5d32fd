/*
 * Robolectric tests of the app's background work, with system state faked through shadows of
 * ActivityManager, NotificationManager and AlarmManager. The tests check that the application
 * registers its receivers and starts ForegroundService, and that the service stays in the
 * foreground and records memory use. They also check that ForegroundNotifier renders stored
 * battery, memory and temperature values with working click targets, and that TipScheduler
 * schedules the clean popup or posts a memory alert only when its time and count rules allow.
 * Values pass between app code and test through AdManager's stored keys.
 */
package app.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.popups.service.ForegroundService;
import com.obtevo.dailycleaner.vip.VipActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ads.util.AdManager;
import app.net.ads.PermissionUtils;
import app.notification.ForegroundNotifier;
import app.notify.BatteryReceiver;
import app.notify.ChargeReceiver;
import app.notify.PackageChangeReceiver;
import app.notify.TemperatureReceiver;

/**
 * What the application starts in the background: the receivers, the foreground service with its
 * tip timer, the ongoing status notification, the tip runs and the app-to-background time.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The shadow reports this app's process as the only running one, at cached importance, so
        // any foreground check over the running processes finds the app in the background.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
    }

    /**
     * Returns null when no notification with that id is currently posted, which the null
     * assertions below rely on.
     */
    private Notification posted(int id) {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    /**
     * Only the ratio matters: availMem is total minus used, so memory(64, 100) reports 64% used
     * and memory(1, 2) reports 50%.
     */
    private void memory(long used, long total) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.totalMem = total;
        info.availMem = total - used;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
    }

    @Test
    public void applicationRegistersTheReceiversAndStartsTheService() {
        List<Class<?>> registered = new ArrayList<>();
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            registered.add(wrapper.broadcastReceiver.getClass());
        }
        assertTrue(registered.contains(BatteryReceiver.class));
        assertTrue(registered.contains(TemperatureReceiver.class));
        assertTrue(registered.contains(ChargeReceiver.class));
        assertTrue(registered.contains(PackageChangeReceiver.class));
        // getNextStartedService pops the oldest recorded service start, so ForegroundService must
        // be the first service the application started.
        assertEquals(ForegroundService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(1440, AdManager.getRecordsUpTo(1440).size());
    }

    @Test
    public void serviceStaysInTheForegroundAndReadsTheMemoryAtOnce() throws InterruptedException {
        memory(64, 100);
        ServiceController<ForegroundService> controller = Robolectric.buildService(ForegroundService.class).create();
        ForegroundService service = controller.get();
        // The stored percentage is not guaranteed to be written when create() returns, so it is
        // polled up to 100 times at 20 ms, about 2 s in all.
        for (int i = 0; i < 100 && AdManager.getInt("key_current_memory_percentage") != 64; i++) {
            Thread.sleep(20);
        }
        assertEquals(64, AdManager.getInt("key_current_memory_percentage"));
        assertEquals(129, shadowOf(service).getLastForegroundNotificationId());
        assertEquals("testChannel", shadowOf(service).getLastForegroundNotification().getChannelId());
        // A null intent is passed as the system passes one on restart; START_STICKY asks the
        // system to recreate the service after it is killed.
        assertEquals(Service.START_STICKY, service.onStartCommand(null, 0, 1));
        controller.destroy();
    }

    @Test
    public void statusNotificationShowsTheStoredValuesAndOpensEachScreen() {
        AdManager.saveInt("key_current_battery", 18);
        AdManager.saveInt("key_current_memory_percentage", 64);
        // The temperature is written straight into the preferences as a float, beside the two ints
        // saved through AdManager.
        AdManager.prefs.edit().putFloat("key_temperature", 36.5f).commit();
        ForegroundNotifier.getInstance().showNotification(app);
        Notification notification = posted(101);
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // contentView is a RemoteViews; applying it inflates real views, so their texts and click
        // handlers can be checked.
        View view = notification.contentView.apply(app, new FrameLayout(app));
        TextView battery = view.findViewById(R.id.fk);
        assertEquals("18%", battery.getText().toString());
        assertEquals(app.getColor(R.color.bt), battery.getCurrentTextColor());
        assertEquals("64%", ((TextView) view.findViewById(R.id.fl)).getText().toString());
        assertEquals("36.5°C", ((TextView) view.findViewById(R.id.fm)).getText().toString());
        // The click fires the view's PendingIntent, which the shadow records as a started
        // activity.
        view.findViewById(R.id.fe).performClick();
        assertEquals(".cooler.CoolerActivity", shadowOf(app).getNextStartedActivity().getComponent().getShortClassName());
        assertEquals(".home.activity.MainActivity",
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getShortClassName());
    }

    @Test
    public void tipOpensTheCleanPopupAfterLastHourUntilTheDailyCountIsReached() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // 50% memory use, below the 80% that raises an alert in the next test, so only the clean
        // tip can schedule anything.
        memory(1, 2);
        AdManager.saveLong("key_clean_over_time", System.currentTimeMillis() - 7 * 3600000L);
        new TipScheduler(app).run();
        assertNull(alarms.peekNextScheduledAlarm());
        AdManager.saveLong("key_clean_over_time", System.currentTimeMillis() - 9 * 3600000L);
        new TipScheduler(app).run();
        Intent popup = shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(".popups.activity.CleanPopupsActivity", popup.getComponent().getShortClassName());

        AdManager.saveLong("key_tip_window_time", 2);
        // The config records a count of 2 for today's day number, so the third run schedules
        // nothing even though the nine-hour gap still holds.
        AdManager.saveString("key_clean_popup_config",
                "{" + PermissionUtils.daysSinceEpoch(System.currentTimeMillis()) + ":2}");
        new TipScheduler(app).run();
        assertNull(alarms.peekNextScheduledAlarm());
    }

    @Test
    public void memoryAboveSeventyPercentAlertsOncePerHour() {
        memory(70, 100);
        new TipScheduler(app).run();
        assertEquals(70, AdManager.getInt("key_current_memory_percentage"));
        assertNotNull(posted(101));
        assertNull(posted(133));
        memory(80, 100);
        new TipScheduler(app).run();
        Notification alert = posted(133);
        assertEquals(".booster.activity.BoosterActivity",
                shadowOf(alert.contentIntent).getSavedIntent().getComponent().getShortClassName());
        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        AdManager.saveLong("key_notification_push_time", 0);
        memory(90, 100);
        new TipScheduler(app).run();
        assertNull(posted(133));
    }

    @Test
    public void leavingTheAppStoresTheStopTime() {
        // Each test starts with empty preferences, so the stop time is still unset.
        assertEquals(0, AdManager.getLong("key_app_stop_time"));
        Robolectric.buildActivity(VipActivity.class).setup().pause().stop();
        // Pausing and stopping VipActivity must store a stop time within the last minute.
        assertTrue(System.currentTimeMillis() - AdManager.getLong("key_app_stop_time") < 60000);
    }
}
