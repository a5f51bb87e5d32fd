package com.obtevo.dailycleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.obtevo.dailycleaner.home.activity.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import com.sun.net.httpserver.HttpServer;

import server.AppServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import analytics.event.EventDbHelper;
import app.ads.mediation.AdWaterfallTest;
import app.ads.nativelayout.NativeAdViewPrimary;
import app.ads.util.AdManager;
import app.base.common.sdk.ads.utils.AdUtils;

/**
 * The app's start, launched as the system launches it: the launcher activity of the manifest,
 * then every activity the app starts, until the home screen. Each screen reached is printed with
 * the text it shows and saved as a PNG under target/screens (this test is the README's start
 * command). The replacement server in stubs/server answers with its data folder from before the
 * app starts, so the launches fetch its config and remote values and send it their events.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class StartTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private int screens;
    private Activity last;
    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = AppServer.start(new File("stubs/server/data"), AppServer.PORT);
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Test
    public void firstLaunchPassesWelcomeAndItsAdNextGoesStraightHomeAndVipGetsNoAd() throws Exception {
        // The device: 4 GiB of memory and 4 GB of storage, both 60% used.
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4L << 30;
        memory.availMem = memory.totalMem * 2 / 5;
        shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000000, 400000, 400000);

        EventDbHelper.instance = null;
        assertEquals(Arrays.asList("SplashActivity", "WelcomeActivity", "MainActivity"), launch());
        // "Clean Now" showed the 600001 interstitial, and its close opened Main, which shows the
        // 600005 native that Splash loaded; a tap on it counts as a click.
        assertEquals(1, AdUtils.getDailyShowCount("600001"));
        NativeAdViewPrimary ad = (NativeAdViewPrimary) ((MainActivity) last).binding.mainLayout.adLayout.getChildAt(0);
        assertTrue(ad.isShown());
        assertEquals("Ad ca-app-pub-3940256099942544/2247696110", ad.headlineView.getText().toString());
        ad.callToActionView.performClick();
        assertEquals(1, AdUtils.getClickCount("admob"));
        assertEquals(Arrays.asList("SplashActivity", "MainActivity"), launch());

        // A paid subscription makes VIP, and then no ad is requested.
        BillingClient.ownedPurchases.add(new Purchase("{\"productId\":\"103year\",\"purchaseState\":0,\"acknowledged\":true}", ""));
        EventDbHelper.getInstance().db.delete("app_event", null, null);
        try {
            assertEquals(Arrays.asList("SplashActivity", "MainActivity"), launch());
            assertTrue(AdManager.getBoolean("key_is_vip"));
            assertFalse(AdWaterfallTest.adEvents().stream().anyMatch(event -> event.endsWith(" request")));
        } finally {
            BillingClient.ownedPurchases.clear();
        }
    }

    private List<String> launch() throws IOException {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(app, launcher.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        List<String> reached = new ArrayList<>();
        while (intent != null) {
            Activity activity = last = start(intent);
            String name = activity.getClass().getSimpleName();
            reached.add(name);
            show(activity);
            if (name.equals("MainActivity")) {
                break;
            }
            if (name.equals("WelcomeActivity")) {
                activity.findViewById(R.id.ek).performClick();
            }
            intent = next(15);
        }
        return reached;
    }

    private Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Lets the app run, a tenth of a second at a time, until it starts an activity.
     */
    private Intent next(int seconds) {
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null) {
                return started;
            }
        }
        return null;
    }

    private void show(Activity activity) throws IOException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("Screen " + (++screens) + ": " + activity.getClass().getSimpleName() + " " + texts);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, screens + "-" + activity.getClass().getSimpleName() + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
