package app.model;

public class SettingEntry {
    public boolean enabled;
    public String key;
    public long timestamp;

    /**
     * The type argument is stored in the key field.
     */
    public SettingEntry(boolean enabled, String type, long timestamp) {
        this.enabled = enabled;
        this.key = type;
        this.timestamp = timestamp;
    }
}
