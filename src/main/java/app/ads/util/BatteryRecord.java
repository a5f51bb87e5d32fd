/*
 * One sample pairing a minute of the day with a level; the no-argument constructor lets fastjson
 * build instances when parsing the stored list.
 */
package app.ads.util;

public class BatteryRecord {
    public int minute;
    public int level;

    public BatteryRecord() {
    }

    public BatteryRecord(int minute, int level) {
        this.minute = minute;
        this.level = level;
    }

}
