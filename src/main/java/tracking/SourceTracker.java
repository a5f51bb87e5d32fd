/*
 * Process-wide holder for the host's two hooks; getInstance creates it lazily with double-checked
 * locking on the volatile field, so callers racing on first use all get the same instance.
 */
package tracking;

import tracking.callback.AdLoader;
import tracking.callback.HostCallback;

/**
 * The host app's hooks, set through AdManager.setHostCallback and setAdLoader.
 */
public class SourceTracker {
    public static volatile SourceTracker instance;

    public HostCallback hostCallback;
    public AdLoader adLoader;

    public static SourceTracker getInstance() {
        if (instance == null) {
            synchronized (SourceTracker.class) {
                if (instance == null) {
                    instance = new SourceTracker();
                }
            }
        }
        return instance;
    }
}
