package analytics.event;

import app.net.http.NetworkException;
import app.net.http.ResponseCallback;

import java.util.List;

/**
 * Deletes uploaded rows only on success; on failure they stay in the table and go out with a later
 * upload.
 */
public class EventInsertCallback implements ResponseCallback{

    public final List events;

    public EventInsertCallback(List events) {
        this.events = events;
    }

    @Override
    public void onSuccess(String response) {
        EventDbHelper dbHelper = EventDbHelper.getInstance();
        try {
            if (dbHelper.db == null) {
                dbHelper.db = dbHelper.getWritableDatabase();
            }
            for (Object obj : events) {
                // The list must contain only EventRecord objects, or the cast throws and the
                // remaining rows are not deleted.
                EventRecord eventRecord = (EventRecord) obj;
                dbHelper.deleteEvent(eventRecord);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(NetworkException e) {
        // ignore
    }
}
