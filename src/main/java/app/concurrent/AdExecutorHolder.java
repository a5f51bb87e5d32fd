/*
 * Lazily creates a single holder whose cached thread pool is shared app-wide, using double-checked
 * locking on the volatile field so concurrent first callers get the same instance.
 */
package app.concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The background threads that scans, cleans and cache work run on.
 */
public class AdExecutorHolder {
    public static volatile AdExecutorHolder instance;

    /**
     * A cached pool starts threads as tasks arrive and reuses idle ones.
     */
    public final ExecutorService executor = Executors.newCachedThreadPool();

    public static AdExecutorHolder getInstance() {
        if (instance == null) {
            synchronized (AdExecutorHolder.class) {
                if (instance == null) {
                    instance = new AdExecutorHolder();
                }
            }
        }
        return instance;
    }
}
