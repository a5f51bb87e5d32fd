package app.cleaner.main.junk.task;

/**
 * What a CleanTask reports once every list is cleaned: the bytes removed per junk group.
 */
public interface CleanTaskCallbacks {

    void onCleaned(long systemCacheSize, long appCacheSize, long apkSize, long logSize, long tempSize);
}
