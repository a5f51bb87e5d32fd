/*
 * Lazily creates one shared manager using double-checked locking on the class. The volatile field
 * makes the fully built instance visible to other threads.
 */
package app.db;

import com.obtevo.dailycleaner.CleanerApplication;

/**
 * 缓存数据库，通过单例模式实例化数据库。
 */
public class AppSizeCacheManager {
    /**
     * Built once per manager, so every caller of getInstance shares this single database helper.
     */
    public final AppSizeDbHelper helper;
    public static volatile AppSizeCacheManager instance;

    public AppSizeCacheManager() {
        // Requires CleanerApplication.instance to be set before first use.
        helper = new AppSizeDbHelper(CleanerApplication.instance);
    }

    public static AppSizeCacheManager getInstance() {
        if (instance == null) {
            synchronized (AppSizeCacheManager.class) {
                if (instance == null) {
                    instance = new AppSizeCacheManager();
                }
            }
        }
        return instance;
    }

}
