package app.ads3;

/**
 * Holds one package size, plus shared static instance and lock fields.
 */
public class TimestampStore {
    public static volatile TimestampStore instance;
    public static Object lock = new Object();
    public long packageSize;

}
