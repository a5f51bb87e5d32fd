package adsdk.net.time;

/**
 * The lock the app use time in "time_strategy" is added up under (AdManager.showAd).
 */
public class UsageTimeTracker {
    public static volatile UsageTimeTracker instance;
}
