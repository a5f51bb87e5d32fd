/*
 * Sends real broadcasts through the application under Robolectric and checks the alerts the four
 * receivers post, by notification id, target screen and the text of the custom view. Each test
 * starts with the app in the background and a fresh app-size cache. A low battery level, a high
 * temperature, a charge followed by unplugging, and a package install or removal each go through
 * sendBroadcast, and gates (foreground, VIP, alert switches, time since the app stopped, time
 * since the last alert) are flipped one at a time to see which holds an alert back.
 */
package app.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obtevo.dailycleaner.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import app.ads.util.AdManager;
import app.db.AppSizeCacheManager;

/**
 * The four alert receivers as the application registers them: each broadcast goes through
 * sendBroadcast, and the alert it posts (or the gate that stops it) is checked.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlertReceiversTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Dropping the instance gives each test its own app-size cache, checked through rows.
        AppSizeCacheManager.instance = null;
        foreground(false);
    }

    private void foreground(boolean foreground) {
        // The only process the shadow reports is this app's, with cached importance for background
        // and foreground importance otherwise.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        process.importance = foreground ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
    }

    private void send(Intent intent) {
        // Reaches the receivers CleanerApplication.onCreate registered; idling the main looper
        // runs them before the checks.
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void battery(int level, int temperature) {
        // Temperature goes in tenths of a degree: 370 is stored as 37.0 and 385 shows as 38.5°C.
        send(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature));
    }

    private Notification posted(int id) {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    private static String target(Notification notification) {
        // Short class name of the activity the alert's tap opens, such as
        // .battery.activity.BatteryActivity.
        return shadowOf(notification.contentIntent).getSavedIntent().getComponent().getShortClassName();
    }

    private String text(Notification notification) {
        // Inflates the alert's custom content view to read the text of its R.id.pc view.
        return ((TextView) notification.contentView.apply(app, new FrameLayout(app)).findViewById(R.id.pc)).getText().toString();
    }

    private void clearAlerts() {
        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // A zero last-alert time keeps the ten-minute gap between alerts from holding back the
        // next one.
        AdManager.saveLong("key_notification_push_time", 0);
    }

    @Test
    public void lowBatteryRecordsTheLevelAndAlertsOncePerHalfHour() {
        battery(15, 250);
        assertEquals(15, AdManager.getInt("key_current_battery"));
        assertTrue(AdManager.getString("KEY_BATTERY_VARIETY_DATA").contains("\"level\":15"));
        assertNotNull(posted(101));
        Notification alert = posted(37);
        assertEquals(".battery.activity.BatteryActivity", target(alert));
        assertEquals("Battery is down to 15%, save power now", text(alert));

        clearAlerts();
        // Even with the last-alert time cleared, a second low level straight after posts nothing.
        battery(14, 250);
        assertNull(posted(37));
    }

    @Test
    public void batteryAlertWaitsForEachGate() {
        // 20% posts no alert while 10% does at the end, so the low-level limit lies between them.
        battery(20, 250);
        assertNull(posted(37));
        foreground(true);
        battery(10, 250);
        assertNull(posted(37));
        foreground(false);
        AdManager.saveBoolean("key_is_vip", true);
        battery(10, 250);
        assertNull(posted(37));
        AdManager.saveBoolean("key_is_vip", false);
        // The second alert switch holds the battery alert back; the temperature test uses the
        // third.
        AdManager.saveString("key_setting_alert_state", "[true,false,true,true]");
        battery(10, 250);
        assertNull(posted(37));
        AdManager.saveString("key_setting_alert_state", "[true,true,true,true]");
        // Five minutes since the app went to the background is too soon; seven is enough.
        AdManager.saveLong("key_app_stop_time", System.currentTimeMillis() - 5 * 60000);
        battery(10, 250);
        assertNull(posted(37));
        AdManager.saveLong("key_app_stop_time", System.currentTimeMillis() - 7 * 60000);
        // An alert nine minutes ago blocks a new one; eleven minutes ago does not.
        AdManager.saveLong("key_notification_push_time", System.currentTimeMillis() - 9 * 60000);
        battery(10, 250);
        assertNull(posted(37));
        AdManager.saveLong("key_notification_push_time", System.currentTimeMillis() - 11 * 60000);
        battery(10, 250);
        assertNotNull(posted(37));
    }

    @Test
    public void temperatureAboveThirtySevenAlertsWhenItsSwitchIsOn() {
        // Exactly 37.0 °C is stored but is not above the limit, so no alert.
        battery(80, 370);
        assertEquals(37f, AdManager.prefs.getFloat("key_temperature", 0), 0.001);
        assertNull(posted(54));
        AdManager.saveString("key_setting_alert_state", "[true,true,false,true]");
        battery(80, 385);
        assertNull(posted(54));
        AdManager.saveString("key_setting_alert_state", "[true,true,true,true]");
        battery(80, 385);
        Notification alert = posted(54);
        assertEquals(".cooler.CoolerActivity", target(alert));
        assertEquals("Phone temperature is 38.5°C, cool it down", text(alert));
    }

    @Test
    public void unpluggingAfterAChargeOpensTheChargePopup() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Plugging in records the level at that moment, 40; unplugging at once, even after a
        // 20-point gain, schedules no popup.
        battery(40, 250);
        send(new Intent(Intent.ACTION_POWER_CONNECTED));
        assertEquals(40, AdManager.getInt("connected_battery"));
        battery(60, 250);
        send(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        assertNull(alarms.peekNextScheduledAlarm());

        // Six minutes of charging with one point gained (40 to 41) is still not enough; with 60
        // the popup alarm is scheduled.
        AdManager.saveLong("key_connected_time", System.currentTimeMillis() - 6 * 60000);
        AdManager.saveInt("key_current_battery", 41);
        send(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        assertNull(alarms.peekNextScheduledAlarm());
        AdManager.saveInt("key_current_battery", 60);
        send(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        Intent popup = shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(".popups.activity.BatteryPopupsActivity", popup.getComponent().getShortClassName());
    }

    @Test
    public void installCachesTheAppAndUninstallAlertsWithItsIcon() throws Exception {
        // 3000 bytes show as 3.00 kB in the alert text, so sizes are counted in units of 1000
        // bytes.
        File apk = new File(app.getCacheDir(), "game.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[3000]);
        }
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.game";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.nonLocalizedLabel = "Game";
        info.applicationInfo.publicSourceDir = apk.getPath();
        // The shadow package manager then knows the package, with its label and apk path, when the
        // receiver looks it up.
        shadowOf(app.getPackageManager()).installPackage(info);

        send(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")));
        Notification installed = posted(21);
        assertEquals(".junk.JunkActivity", target(installed));
        assertEquals("Game was installed, 3.00 kB of junk to clean", text(installed));
        // The install also adds one row for the package to the app-size cache.
        assertEquals(1, rows("com.example.game"));

        // The cached icon's name is the package name without dots; the uninstall alert loads it
        // and then deletes the file.
        File icon = new File(app.getCacheDir(), "comexamplegame.jpg");
        try (FileOutputStream out = new FileOutputStream(icon)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        clearAlerts();
        // An update removes the old version with the replacing flag; the app stays installed
        send(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.game"))
                .putExtra(Intent.EXTRA_REPLACING, true));
        // With EXTRA_REPLACING set the row stays; a removal without it deletes the row and posts
        // alert 22.
        assertEquals(1, rows("com.example.game"));
        send(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.game")));
        assertEquals(0, rows("com.example.game"));
        // The icon is loaded off the main thread before the alert goes up
        for (int i = 0; i < 100 && posted(22) == null; i++) {
            Thread.sleep(50);
        }
        Notification removed = posted(22);
        assertEquals("Game was uninstalled, 3.00 kB of residue left", text(removed));
        assertFalse(icon.exists());
    }

    private int rows(String packageName) {
        // Counts the app-size cache rows for one package straight from its database.
        try (Cursor cursor = AppSizeCacheManager.getInstance().helper.getReadableDatabase()
                .rawQuery("select * from appSizeCacheTable where packageName = ?", new String[]{packageName})) {
            return cursor.getCount();
        }
    }
}
