/*
 * Keeps the process in the foreground with an ongoing notification built from a custom layout, and
 * while alive drives a Timer that runs TipScheduler every minute. onCreate posts the notification
 * before starting the timer, onStartCommand posts it again on each start request, and onDestroy
 * cancels the timer. The service cannot be bound, since onBind returns null.
 */
package com.obtevo.dailycleaner.popups.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.obtevo.dailycleaner.R;

import java.util.Timer;

import app.reminder.TipScheduler;

public class ForegroundService extends Service {

    /**
     * Fetched from the system on the first notification call and reused on later calls.
     */
    public NotificationManager notificationManager;
    /**
     * Runs TipScheduler once a minute while the service keeps the process alive.
     */
    public Timer tipTimer;

    /**
     * Creates the notification channel if needed and keeps this service in the foreground.
     */
    public final void startForegroundNotification() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }

        // Channels exist only from Android O on; the same channel id is registered on every call,
        // and the system treats that as an update of the existing channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("testChannel", "testChannelName", NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(false);
            channel.enableVibration(false);
            channel.setVibrationPattern(new long[]{0});
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "testChannel");
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.bp);
        builder.setCustomContentView(remoteViews);
        builder.setSmallIcon(R.drawable.ez);
        builder.setTicker("");
        builder.setContentTitle("");
        builder.setContentTitle("");
        builder.setOngoing(true);
        // Id 129 is reused on every call, so repeated start requests replace the one notification
        // rather than adding more.
        startForeground(129, builder.build());
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startForegroundNotification();
        tipTimer = new Timer();
        // Delay 0 runs the first tick at once; later ticks follow every 60000 ms on the Timer's
        // single background thread.
        tipTimer.schedule(new TipScheduler(this), 0, 60000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        tipTimer.cancel();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForegroundNotification();
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onCreate and this method again.
        return START_STICKY;
    }
}
