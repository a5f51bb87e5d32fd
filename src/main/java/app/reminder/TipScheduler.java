/*
 * TimerTask that drives the cleaner's reminders. While the app is in the background and more than
 * Last_Hour hours (default 8) have passed since key_clean_over_time, it launches the clean popup
 * unless today's entry in key_clean_popup_config has reached key_tip_window_time. It then samples
 * memory use. Only when the whole-percent value has changed does it refresh the foreground
 * notification and, above 70%, post a boost notification, limited by VIP status, alert state,
 * foreground state and three time gaps. All thresholds and timestamps are read from and written to
 * AdManager storage, so each run depends on what earlier runs saved.
 */
package app.reminder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import app.ads.util.AdManager;
import app.ads3.Analytics;
import app.ads3.SystemInfoUtils;
import app.net.ads.PermissionUtils;
import app.notification.ForegroundNotifier;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.obtevo.dailycleaner.CleanerApplication;
import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.booster.activity.BoosterActivity;
import com.obtevo.dailycleaner.popups.activity.CleanPopupsActivity;

import java.util.HashMap;
import java.util.TimerTask;

public class TipScheduler extends TimerTask {
    public final Context context;

    public TipScheduler(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        if (!SystemInfoUtils.isAppInForeground()) {
            long lastHour = AdManager.getInt("Last_Hour");
            // An unset or zero Last_Hour means 8 hours.
            if (lastHour == 0) {
                lastHour = 8;
            }
            //获取以天为纬度的弹窗配置
            String popupConfigJson = AdManager.getString("key_clean_popup_config");
            HashMap<Integer, Integer> dailyShowCounts = JSON.parseObject(popupConfigJson, new TypeReference<HashMap<Integer, Integer>>() {
            });
            // If parsing gives null, the map is empty, so today has no entry.
            if (dailyShowCounts == null) {
                dailyShowCounts = new HashMap<Integer, Integer>();
            }
            int today = PermissionUtils.daysSinceEpoch(System.currentTimeMillis());

            // With no stored key_clean_over_time the default is now, so the gap is about 0 and no
            // popup shows; lastHour 8 needs more than 28,800,000 ms, computed in long because
            // lastHour is long.
            if (System.currentTimeMillis() - AdManager.getLongOrDefault("key_clean_over_time", System.currentTimeMillis()) > lastHour * 60 * 60 * 1000) {
                //弹窗
                Intent intent;
                long tipWindowTime = AdManager.getLong("key_tip_window_time");
                Integer value = dailyShowCounts.get(today);
                if (value == null) {
                    //当天没有配置时弹窗
                    intent = new Intent(context, CleanPopupsActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AdManager.scheduleRestart(context, intent);
                } else {
                    // Shows only while today's value is below key_tip_window_time: 2 against 3
                    // shows, 3 against 3 doesn't.
                    if (value < tipWindowTime) {
                        intent = new Intent(context, CleanPopupsActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        AdManager.scheduleRestart(context, intent);
                    }
                }
            }
        }

        // Truncated to a whole percent, so a ratio of 0.738 gives 73.
        int current_percentage = (int) (SystemInfoUtils.getMemoryUsageRatio() * 100);
        int old_percentage = AdManager.getInt("key_current_memory_percentage");
        //比较内存占用率
        if (old_percentage == current_percentage) {
            return;
        }

        // Saved first, so the next run compares against this value.
        AdManager.saveInt("key_current_memory_percentage", current_percentage);

        // Refreshed on every change, even below 70% and for VIP users.
        ForegroundNotifier.getInstance().showNotification(context);

        //动态通知
        long boosterTime = AdManager.getLong("KEY_NOTIFICATION_BOOSTER_TIME");
        // Needs more than 70% and more than an hour since the last boost notification; 71% with
        // the last one 61 minutes ago passes.
        if (current_percentage > 70 && System.currentTimeMillis() - boosterTime > 60 * 60 * 1000) {//大于70%弹通知
            if (AdManager.getBoolean("key_is_vip")) {
                return;
            }
            // The first entry of getAlertStates must be true to go on.
            if (!PermissionUtils.getAlertStates().get(0)) {
                return;
            }

            //如果应用在前台不弹窗
            if (SystemInfoUtils.isAppInForeground()) {
                return;
            }
            //任意app退到后台6分钟内不弹内存优化提醒
            long intervalStop = System.currentTimeMillis() - AdManager.getLong("key_app_stop_time");
            if (intervalStop < 6 * 60 * 1000) {
                return;
            }
            //任意推送通知都要间隔至少10分钟
            intervalStop = System.currentTimeMillis() - AdManager.getLong("key_notification_push_time");
            if (intervalStop < 10 * 60 * 1000) {
                return;
            }

            // Stamped before the notification is built, so the hour gap counts from this attempt.
            AdManager.saveLong("KEY_NOTIFICATION_BOOSTER_TIME", System.currentTimeMillis());
            Analytics.getInstance().logEvent("tip_speed", null);
            Analytics.getInstance().logEvent("tip_all", null);
            RemoteViews views;
            Resources res = context.getResources();
            views = new RemoteViews(context.getPackageName(), R.layout.cg);
            String memory = current_percentage + "%";
            String des_string = context.getString(R.string.ak, memory);
            String sub_string = context.getString(R.string.ix);
            SpannableString spannableString = new SpannableString(des_string);
            // 设置字体颜色
            ForegroundColorSpan blackSpan = new ForegroundColorSpan(res.getColor(R.color.bt));
            int i = des_string.length() - 1;
            // The span end is exclusive: with a 40-character text, memory '75%' and a 10-character
            // sub string, the span covers indices 26 to 29, the four characters just before the
            // last ten.
            spannableString.setSpan(blackSpan, i - (memory.length() + sub_string.length()), des_string.length() - sub_string.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            views.setTextViewText(R.id.pc, spannableString);
            views.setImageViewResource(R.id.pd, R.drawable.k0);
            Intent intent = new Intent(context, BoosterActivity.class);
            intent.putExtra("key_firebase_log", "tip_speed_open");
            // Request code 37 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
            // extras; Android 12 and later require a mutability flag such as FLAG_IMMUTABLE.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 37, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            NotificationManager notificationManager = (NotificationManager) CleanerApplication.instance.getSystemService(Context.NOTIFICATION_SERVICE);

            // Android O 及以上需要通知渠道
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel defaultChannel = notificationManager.getNotificationChannel("AlertChannel");
                // Created only once; later runs reuse the existing channel, whose importance the
                // app can't change afterwards.
                if (defaultChannel == null) {
                    defaultChannel = new NotificationChannel("AlertChannel", "AlertNotification", NotificationManager.IMPORTANCE_HIGH);
                    defaultChannel.setBypassDnd(true); //绕过勿扰模式
                    defaultChannel.enableVibration(true);  //允许震动
                    //设置锁屏可见
                    defaultChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);// 锁屏
                    notificationManager.createNotificationChannel(defaultChannel);
                }
            }
            // The channel id is ignored below Android 8; posting under fixed id 133 replaces the
            // previous boost notification instead of stacking a new one.
            Notification notification = new NotificationCompat.Builder(CleanerApplication.instance, "AlertChannel")
                    .setSmallIcon(R.mipmap.logo)
                    .setOnlyAlertOnce(true)
                    .setCustomContentView(views)
                    .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                    .setWhen(System.currentTimeMillis())
                    .setAutoCancel(true)
                    .setOngoing(false)
                    .setContentIntent(pendingIntent)
                    .build();
            //发送通知
            notificationManager.notify(133, notification);

            // This shared push time feeds the 10-minute gap check on later runs.
            AdManager.saveLong("key_notification_push_time", System.currentTimeMillis());
        }
    }
}
