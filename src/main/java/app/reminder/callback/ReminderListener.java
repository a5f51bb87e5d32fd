package app.reminder.callback;

/**
 * Callback for showing the battery level in its band (low, medium, high) and the overcharged text.
 */
public interface ReminderListener {
    void showMediumLevel(int batteryLevel);
    void showLowLevel(int batteryLevel);
    void showHighLevel(int batteryLevel);

    void setOverchargedText(String text);
}
