package com.obtevo.dailycleaner.booster;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The phone the booster, cooler and battery tests run on: apps installed by the test, storage
 * granted, and time that passes both for the main looper and for the app's own worker threads.
 */
public final class Device {
    public static final Application app = RuntimeEnvironment.getApplication();

    private Device() {
    }

    /**
     * Grants storage and installs apps "App 1" .. "App count" (packages com.example.app1 ..).
     */
    public static void setUp(int count) {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        for (int i = 1; i <= count; i++) {
            PackageInfo info = new PackageInfo();
            info.packageName = "com.example.app" + i;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = info.packageName;
            info.applicationInfo.nonLocalizedLabel = "App " + i;
            info.applicationInfo.sourceDir = app.getApplicationInfo().sourceDir;
            info.applicationInfo.publicSourceDir = info.applicationInfo.sourceDir;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
    }

    /**
     * Lets the app run (main looper and real time, 50 ms at a time) until the condition holds.
     */
    public static boolean runUntil(BooleanSupplier condition, int seconds) {
        for (int i = 0; i < seconds * 20; i++) {
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return false;
    }

    /**
     * Like runUntil, and draws the activity's window at each step as the display does, so that
     * view animations advance and end.
     */
    public static boolean drawUntil(Activity activity, BooleanSupplier condition, int seconds) {
        View decor = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        Object attachInfo = ReflectionHelpers.getField(decor, "mAttachInfo");
        return runUntil(() -> {
            ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
            decor.draw(canvas);
            return condition.getAsBoolean();
        }, seconds);
    }

    /**
     * Lets the app run until it starts an activity and returns that activity's simple name.
     */
    public static String nextScreen(int seconds) {
        Intent[] started = new Intent[1];
        runUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null, seconds);
        return started[0] == null ? null : started[0].getComponent().getClassName().replaceAll(".*\\.", "");
    }
}
