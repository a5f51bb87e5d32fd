package app.model;

public class SettingEntry {
    public boolean enabled;
    public String label;
    public long sizeMb;

    /**
     * label is the app's shown name and sizeMb its size in megabytes.
     */
    public SettingEntry(boolean enabled, String label, long sizeMb) {
        this.enabled = enabled;
        this.label = label;
        this.sizeMb = sizeMb;
    }
}
