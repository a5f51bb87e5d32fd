/*
 * Runnable, run on a background executor, that loads a cached icon file with Glide and blocks
 * until the load ends. The ImageNotificationTarget listener posts the notification when the bitmap
 * arrives.
 */
package app.notify;

import android.content.Context;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.FutureTarget;

import java.util.concurrent.ExecutionException;

public final class BitmapLoadTask implements Runnable {

    public final PackageChangeReceiver receiver;
    public final Context context;
    public final String imagePath;
    public final RemoteViews views;

    public BitmapLoadTask(PackageChangeReceiver receiver, Context context,
                          String imagePath, RemoteViews views) {
        this.receiver = receiver;
        this.context = context;
        this.imagePath = imagePath;
        this.views = views;
    }

    @Override
    public final void run() {
        FutureTarget futureTarget = null;
        try {
            // load the cached icon as a bitmap with a single listener and block until it is done
            RequestBuilder requestBuilder = Glide.with(context).asBitmap().load(imagePath);
            ImageNotificationTarget listener = new ImageNotificationTarget(receiver, views, context, imagePath);
            requestBuilder.listener(listener);
            futureTarget = requestBuilder.submit();
            // get() blocks the calling thread until the load finishes, so run() must stay off the
            // main thread. A failed load surfaces here as an exception and is only printed.
            futureTarget.get();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        } finally {
            if (futureTarget != null) {
                // Clearing the FutureTarget releases Glide's request resources, whether the
                // listener ran or the load failed.
                Glide.with(context).clear(futureTarget);
            }
        }
    }
}
