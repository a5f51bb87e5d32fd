package app.reminder.callback;

/**
 * Callback for reporting numeric progress, count, total and a text message.
 */
public interface ReminderListener {
    void setProgressValue(int progress);
    void setCount(int count);
    void setTotal(int total);

    void setMessage(String message);
}
