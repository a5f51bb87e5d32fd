/*
 * Holds one mutable public ReminderListener reference, view, which starts as null.
 */
package app.data2;

import app.reminder.callback.ReminderListener;

public class DataHolder {

    public ReminderListener view;

}
