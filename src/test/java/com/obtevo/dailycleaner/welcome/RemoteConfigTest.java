package com.obtevo.dailycleaner.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.widget.TextView;

import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.battery.activity.BatteryActivity;
import com.obtevo.dailycleaner.booster.Device;
import com.obtevo.dailycleaner.dailycleaner.databinding.LayoutPermissionFloatingBinding;
import com.obtevo.dailycleaner.home.activity.MainActivity;
import com.sun.net.httpserver.HttpServer;

import app.ads.util.AdManager;
import server.AppServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Firebase Remote Config's values, served by the replacement server in stubs/server (the values it
 * ships): the splash screen fetches them into the settings the jobs read, and with the server down
 * its listeners read the last values fetched.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    private final Application app = RuntimeEnvironment.getApplication();
    @Rule
    public final TemporaryFolder data = new TemporaryFolder();

    @Test
    public void servedValuesReachTheJobsAndOutlastTheServer() throws Exception {
        Files.copy(Paths.get("stubs/server/data/remote.json"), data.getRoot().toPath().resolve("remote.json"));
        HttpServer server = AppServer.start(data.getRoot(), AppServer.PORT);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(Device.runUntil(() -> AdManager.getInt("key_grant_usage") == 1, 5));
        // With the server down the listeners store the last values fetched again.
        server.stop(0);
        AdManager.saveInt("key_grant_usage", 0);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(Device.runUntil(() -> AdManager.getInt("key_grant_usage") == 1, 5));
        assertEquals(3000, AdManager.getIntOrDefault("key_scan_time", 4000));

        // Sub_guide_times names this launch, the first: home shows the subscription guide.
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        TextView guide = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.my);
        assertEquals(app.getString(R.string.jc), guide.getText().toString());

        // Grant_usage asks for usage access before the battery scan.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        BatteryActivity battery = Robolectric.buildActivity(BatteryActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        LayoutPermissionFloatingBinding.bind(shadowOf(app).getLatestPopupWindow().getContentView()).grantTv.performClick();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(battery).getNextStartedActivity().getAction());
    }
}
