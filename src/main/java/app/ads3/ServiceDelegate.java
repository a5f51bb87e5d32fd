package app.ads3;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;

/**
 * IPackageStatsObserver callback that carries a TimestampStore reference: AppLoader's pre-O sizing
 * waits on TimestampStore.lock until the size lands in the store.
 */
public class ServiceDelegate extends IPackageStatsObserver.Stub {
    public final TimestampStore delegate;

    public ServiceDelegate(TimestampStore delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onGetStatsCompleted(PackageStats stats, boolean succeeded) {
        // Code, data and cache bytes, as the StorageStats branch sums them
        if (succeeded && stats != null) {
            delegate.packageSize = stats.codeSize + stats.dataSize + stats.cacheSize;
        }
        synchronized (TimestampStore.lock) {
            TimestampStore.lock.notifyAll();
        }
    }
}
