package app.ads3;

/**
 * Holds one timestamp, plus shared static sInstance and lock fields.
 */
public class TimestampStore {
    public static volatile TimestampStore sInstance;
    public static Object lock = new Object();
    public long timestamp;

}
