package app.ads3;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;

/**
 * IPackageStatsObserver callback that carries a TimestampStore reference: AppLoader's pre-O sizing
 * waits on TimestampStore.lock until the size lands in the store.
 */
public class ServiceDelegate extends IPackageStatsObserver.Stub {
    public final TimestampStore store;

    public ServiceDelegate(TimestampStore store) {
        this.store = store;
    }

    @Override
    public void onGetStatsCompleted(PackageStats stats, boolean succeeded) {
        // Code, data and cache bytes
        if (succeeded && stats != null) {
            store.packageSize = stats.codeSize + stats.dataSize + stats.cacheSize;
        }
        synchronized (TimestampStore.lock) {
            TimestampStore.lock.notifyAll();
        }
    }
}
