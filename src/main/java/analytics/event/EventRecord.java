package analytics.event;

/**
 * One row of app_event. time is in seconds; id is 0 until set from the database.
 */
public class EventRecord {
    public String type;
    public String action;
    public String name;
    public long time;
    public long id;

    public EventRecord(String type, String action, String name, long time) {
        this.type = type;
        this.action = action;
        this.name = name;
        this.time = time;
    }
}
