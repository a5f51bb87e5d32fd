/*
 * Posts an ongoing notification whose layout is a HomeWidgetViews instance and whose tap runs the
 * PendingIntent in HomeWidgetViews.openAppPending. On Android 8.0 and later it first makes sure
 * the "ForegroundService" channel exists, since the builder posts into that channel id.
 * getInstance hands out one lazily created shared instance.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import app.widget.HomeWidgetViews;

import com.obtevo.dailycleaner.CleanerApplication;
import com.obtevo.dailycleaner.R;

//常驻通知显示者
public class ForegroundNotifier {
    public static ForegroundNotifier instance;

    public void showNotification(Context context) {
        // 使用自定义RemoteViews
        HomeWidgetViews views = new HomeWidgetViews(context);
        PendingIntent mainPendingIntent = HomeWidgetViews.openAppPending;
        NotificationManager manager = (NotificationManager) CleanerApplication.instance.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {// 适配安卓8.0
            String channelId = "ForegroundService";
            // Channel settings take effect only when the channel is first created. Once the
            // channel exists on a device, later edits to these lines do not change it.
            if (manager.getNotificationChannel(channelId) == null) {
                NotificationChannel channel = new NotificationChannel(channelId, "FunctionNotification", NotificationManager.IMPORTANCE_LOW);
                channel.setBypassDnd(true);
                channel.enableVibration(true);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                manager.createNotificationChannel(channel);
            }
        }
        String channelId = "ForegroundService";
        NotificationCompat.Builder builder = new NotificationCompat.Builder(CleanerApplication.instance, channelId)
                .setSmallIcon(R.mipmap.logo)//设置通知小ICON（只能使用alpha图层的图片进行设置）
                .setOnlyAlertOnce(true)
                .setCustomContentView(views)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                .setWhen(System.currentTimeMillis())//设置通知时间
                .setAutoCancel(false)//点击通知后不自动消失
                .setOngoing(true)//设置为常驻通知
                .setContentIntent(mainPendingIntent);

        Notification notification = builder.build();
        // A fixed id of 101 means each call replaces the previous notification instead of adding
        // another.
        manager.notify(101, notification);
    }

    public static ForegroundNotifier getInstance() {
        // The unsynchronized outer check skips locking once the instance exists. The inner check
        // stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (ForegroundNotifier.class) {
                if (instance == null) {//双重校验锁单例
                    instance = new ForegroundNotifier();
                }
            }
        }
        return instance;
    }
}
