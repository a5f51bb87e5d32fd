package app.cleaner.main.junk.task;

import app.model.ApkEntry;

import java.io.File;
import java.util.List;

/**
 * Deletes the selected junk on the shared executor. Each entry's path (a file, or a package's
 * cache folder) is deleted with everything under it; only entries that existed and are gone
 * afterwards count towards their group's cleaned size.
 */
public final class CleanTask implements Runnable {
    public final List<ApkEntry> logs;
    public final List<ApkEntry> apks;
    public final List<ApkEntry> temps;
    public final List<ApkEntry> systemCaches;
    public final List<ApkEntry> appCaches;
    public final CleanTaskCallbacks callback;

    public CleanTask(List<ApkEntry> logs, List<ApkEntry> apks, List<ApkEntry> temps, List<ApkEntry> systemCaches, List<ApkEntry> appCaches, CleanTaskCallbacks callback) {
        this.logs = logs;
        this.apks = apks;
        this.temps = temps;
        this.systemCaches = systemCaches;
        this.appCaches = appCaches;
        this.callback = callback;
    }

    @Override
    public final void run() {
        long logSize = clean(logs);
        long apkSize = clean(apks);
        long tempSize = clean(temps);
        long systemCacheSize = clean(systemCaches);
        long appCacheSize = clean(appCaches);
        callback.onCleaned(systemCacheSize, appCacheSize, apkSize, logSize, tempSize);
    }

    public static long clean(List<ApkEntry> entries) {
        long cleaned = 0;
        for (ApkEntry entry : entries) {
            File file = new File(entry.path);
            if (file.exists() && delete(file)) {
                cleaned += entry.size;
            }
        }
        return cleaned;
    }

    public static boolean delete(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                delete(child);
            }
        }
        return file.delete();
    }
}
