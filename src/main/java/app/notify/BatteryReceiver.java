/*
 * Reacts to battery broadcasts. ACTION_BATTERY_OKAY stores a timestamp. Each
 * ACTION_BATTERY_CHANGED records the level against minutes into the day, saves it as the current
 * level and refreshes the foreground notification. It can also post a low-battery alert that opens
 * BatteryActivity. The alert shares the key_notification_push_time gate with the temperature and
 * package alerts, so they stay at least ten minutes apart.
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
import com.obtevo.dailycleaner.battery.activity.BatteryActivity;

public class BatteryReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) return;
        if (Intent.ACTION_BATTERY_OKAY.equals(intent.getAction())) {
            AdManager.saveLong("key_okay_battery", System.currentTimeMillis());
        } else if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
            // A missing EXTRA_LEVEL reads as 0, which is below the 20 threshold. The level is used
            // as is and is not scaled by EXTRA_SCALE.
            int batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            // The first argument is whole minutes since PermissionUtils.startOfDay(now). For
            // example, 49,500,000 ms / 1000 / 60 = 825.
            AdManager.updateBatteryRecord((int) ((System.currentTimeMillis() -
                    PermissionUtils.startOfDay(System.currentTimeMillis())) / 1000 / 60), batteryLevel);
            final long now = System.currentTimeMillis();
            AdManager.saveInt("key_current_battery", batteryLevel);
            ForegroundNotifier.getInstance().showNotification(context);
            long lastLowBatteryNotifyTime =
                    AdManager.getLong("KEY_LOW_BATTERY_NOTIFICATION");
            // Both conditions must hold: the level is under 20, and more than 1,800,000 ms (30
            // minutes) have passed since the last low-battery alert. For example, at 19 percent
            // with the last alert 31 minutes ago, the gates below are reached.
            if (batteryLevel < 20 && (now - lastLowBatteryNotifyTime > 30 * 60 * 1000)) {
                // Each gate returns without writing anything, so a skipped alert leaves
                // KEY_LOW_BATTERY_NOTIFICATION unchanged and the next broadcast tries again.
                if (AdManager.getBoolean("key_is_vip")) return;
                if (!PermissionUtils.getAlertStates().get(1)) return;
                if (SystemInfoUtils.isAppInForeground()) return;
                // Requires 360,000 ms since key_app_stop_time and 600,000 ms since the last posted
                // alert.
                if (System.currentTimeMillis() - AdManager.getLong("key_app_stop_time") < 60000 * 6) {
                    return;
                }
                if (System.currentTimeMillis() - AdManager.getLong("key_notification_push_time") < 60000 * 10) {
                    return;
                }
                // The throttle is stored before the notification is built, so an exception further
                // down still suppresses alerts for 30 minutes.
                AdManager.saveLong("KEY_LOW_BATTERY_NOTIFICATION", System.currentTimeMillis());
                Analytics.getInstance().logEvent("tip_battery", null);
                Analytics.getInstance().logEvent("tip_all", null);
                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.cg);
                String per = batteryLevel + "%";
                String title = context.getString(R.string.am, per);
                String suffix = context.getString(R.string.j0);
                SpannableString ss = new SpannableString(title);
                ForegroundColorSpan fcs = new ForegroundColorSpan(context.getResources().getColor(R.color.bt));
                // Colours per.length() characters that end suffix.length() + 1 characters before
                // the end of the title. For example, a 30-character title with per "15%" and a
                // 5-character suffix gives the range 21 to 24.
                ss.setSpan(fcs, title.length() - 1 - (per.length() + suffix.length()), title.length() - 1 - (suffix.length()), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                views.setTextViewText(R.id.pc, ss);
                views.setImageViewResource(R.id.pd, R.drawable.jd);

                Intent resultIntent = new Intent(context, BatteryActivity.class);
                resultIntent.putExtra("key_firebase_log", "tip_speed_open");
                PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 41, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                NotificationManager mNotificationManager = (NotificationManager)
                        CleanerApplication.instance.getSystemService(Context.NOTIFICATION_SERVICE);
                // Channels exist only from API 26. The channel is created once, and its importance
                // and settings are fixed after creation, so changing these lines does not affect
                // devices where the channel already exists.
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
                // Written only after notify returns; this starts the ten-minute gate that the
                // other alert paths check.
                mNotificationManager.notify(37, notification);
                AdManager.saveLong("key_notification_push_time", System.currentTimeMillis());
            }
        }

    }

}
