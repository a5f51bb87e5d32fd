package app.notify;

import android.content.Context;
import android.widget.RemoteViews;

import c.b.a.g_2;

import java.util.ArrayList;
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
        try {
            // load the cached icon as a bitmap with a single listener and block until it is done
            g_2 requestBuilder = c.b.a.b_2.e(context).d();
            requestBuilder.F = imagePath;
            requestBuilder.I = true;
            ImageNotificationTarget listener = new ImageNotificationTarget(receiver, views, context, imagePath);
            requestBuilder.G = null;
            ArrayList listeners = new ArrayList<>();
            requestBuilder.G = listeners;
            listeners.add(listener);
            c.b.a.p.d_2 futureTarget = new c.b.a.p.d_2(Integer.MIN_VALUE, Integer.MIN_VALUE);
            requestBuilder.s(futureTarget, futureTarget, requestBuilder, c.b.a.r.e_2.b);
            futureTarget.get();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
    }
}
