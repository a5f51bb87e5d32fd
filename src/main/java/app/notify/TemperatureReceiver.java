/*
 * Handles broadcasts that carry BatteryManager.EXTRA_TEMPERATURE: it stores the temperature in
 * degrees Celsius and refreshes the foreground notification. Above 37 °C it can post a
 * high-temperature alert that opens CoolerActivity. The alert is limited to one per 30 minutes by
 * key_high_temperature_popups and shares the ten-minute key_notification_push_time gate with the
 * battery and package alerts.
 */
package app.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import app.ads.util.AdManager;
import app.ads3.Analytics;
import app.ads3.SystemInfoUtils;
import app.net.ads.PermissionUtils;
import app.notification.ForegroundNotifier;

import com.obtevo.dailycleaner.CleanerApplication;
import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.cooler.CoolerActivity;

public class TemperatureReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) return;
        // EXTRA_TEMPERATURE is in tenths of a degree Celsius, so 385 becomes 38.5. A missing extra
        // gives -1 / 10 = -0.1, which is stored but never triggers an alert.
        float temperature = (float) intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1) / 10f;
        long time = System.currentTimeMillis();
        // commit() writes synchronously on this thread before the notifier is refreshed.
        AdManager.prefs.edit().putFloat("key_temperature", temperature).commit();
        ForegroundNotifier.getInstance().showNotification(context);
        if (temperature > 37f) {
            // With the -1 default, the first check gives time + 1, far above 1,800,000 ms, so the
            // first hot reading can trigger an alert.
            if (time - AdManager.getLongOrDefault("key_high_temperature_popups", -1) > 30 * 60000) {
                // Unlike the other receivers, the foreground check runs first. The rest of the
                // gate order matches, using alert state index 2.
                if (SystemInfoUtils.isAppInForeground()) return;
                if (AdManager.getBoolean("key_is_vip")) return;
                if (!PermissionUtils.getAlertStates().get(2)) return;
                if (System.currentTimeMillis() - AdManager.getLong("key_app_stop_time") < 60000 * 6) {
                    return;
                }
                if (System.currentTimeMillis() - AdManager.getLong("key_notification_push_time") < 60000 * 10) {
                    return;
                }
                // Stored before the notification is built, so an exception further down still
                // holds off the next alert for 30 minutes.
                AdManager.saveLong("key_high_temperature_popups", time);
                //日志
                Analytics.getInstance().logEvent("tip_cpu", null);
                Analytics.getInstance().logEvent("tip_all", null);
                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.cg);
                // When key_format_c_or_format_f is true, the text comes from
                // PermissionUtils.formatFahrenheit; otherwise 38.5 gives "38.5°C".
                String per = AdManager.getBooleanOrDefault("key_format_c_or_format_f", false) ?
                        PermissionUtils.formatFahrenheit(temperature) : temperature + "°C";
                String title = context.getString(R.string.aj, per);
                String suffix = context.getString(R.string.iy);
                SpannableString ss = new SpannableString(title);
                ForegroundColorSpan fcs = new ForegroundColorSpan(context.getResources().getColor(R.color.bt));
                // The end index has no extra -1 here, so the span covers per.length() + 1
                // characters. For example, a 30-character title with per "38.5°C" (6 characters)
                // and a 4-character suffix gives the range 19 to 26.
                ss.setSpan(fcs, title.length() - 1 - (per.length() + suffix.length()),
                        title.length() - (suffix.length()), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                views.setTextViewText(R.id.pc, ss);
                views.setImageViewResource(R.id.pd, R.drawable.jj);
                Intent resultIntent = new Intent(context, CoolerActivity.class);
                resultIntent.putExtra("key_firebase_log", "tip_cpu_open");
                // Request code 120 with CoolerActivity keeps this PendingIntent separate from the
                // other alerts. FLAG_IMMUTABLE provides the mutability flag that apps targeting
                // Android 12 must set.
                PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 120, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                NotificationManager mNotificationManager = (NotificationManager)
                        CleanerApplication.instance.getSystemService(Context.NOTIFICATION_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = mNotificationManager.getNotificationChannel("AlertChannel");
                    if (notificationChannel == null) {
                        notificationChannel = new NotificationChannel("AlertChannel", "AlertNotification", NotificationManager.IMPORTANCE_HIGH);
                        notificationChannel.setBypassDnd(true); //可设置绕过免打扰模式
                        notificationChannel.enableVibration(true); //设置震动模式
                        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                        mNotificationManager.createNotificationChannel(notificationChannel);
                    }
                }
                NotificationCompat.Builder builder = new NotificationCompat.Builder(CleanerApplication.instance, "AlertChannel")
                        .setSmallIcon(R.mipmap.logo)
                        .setOnlyAlertOnce(true)
                        .setCustomContentView(views)
                        .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                        .setWhen(System.currentTimeMillis()).setAutoCancel(true).setOngoing(false).setContentIntent(resultPendingIntent);
                Notification notification = builder.build();
                // Written after notify returns; this starts the shared ten-minute gate.
                mNotificationManager.notify(54, notification);
                AdManager.saveLong("key_notification_push_time", System.currentTimeMillis());
            }
        }
    }

}
