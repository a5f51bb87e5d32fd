/*
 * Glide RequestListener that completes the app-removed notification prepared by
 * PackageChangeReceiver. When the icon bitmap loads, it adds the icon to the prepared views, posts
 * the alert on AlertChannel to open JunkActivity, records key_notification_push_time and deletes
 * the icon file. If the load fails, nothing is posted, the timestamp stays unchanged and the file
 * remains in the cache.
 */
package app.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import app.ads.util.AdManager;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.obtevo.dailycleaner.CleanerApplication;
import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.junk.JunkActivity;

import java.io.File;

public class ImageNotificationTarget implements RequestListener {

    public final RemoteViews views;
    public final Context context;
    public final String imagePath;

    public ImageNotificationTarget(PackageChangeReceiver glideNotification,
                                   RemoteViews views, Context context, String imagePath) {
        this.views = views;
        this.context = context;
        this.imagePath = imagePath;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Bitmap bitmap = (Bitmap) resource;
        // The views already carry the title text set by PackageChangeReceiver; only the icon is
        // added here.
        views.setImageViewBitmap(R.id.pd, bitmap);
        Intent resultIntent = new Intent(context, JunkActivity.class);
        resultIntent.putExtra("key_firebase_log", "tip_uninstall_open");
        // The app-added notification uses the same request code 37 and the same JunkActivity
        // intent. FLAG_UPDATE_CURRENT therefore overwrites the key_firebase_log extra of an
        // existing PendingIntent made by either path, so tapping the older notification delivers
        // the newer extra.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 37, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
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
        // This id differs from the ids the battery, temperature and app-added alerts pass, so it
        // does not replace them.
        mNotificationManager.notify(22, notification);
        AdManager.saveLong("key_notification_push_time", System.currentTimeMillis());
        // The icon file is deleted only after a successful post, and the delete result is ignored.
        new File(imagePath).delete();
        // Returning false lets Glide go on to deliver the resource to the target as usual.
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
        return false;
    }
}
