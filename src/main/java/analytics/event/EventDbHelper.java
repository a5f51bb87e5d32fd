package analytics.event;

import app.base.common.sdk.ads.utils.AdUtils;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * AdUtils.context must be set before the first getInstance() call.
 */
public class EventDbHelper extends SQLiteOpenHelper {

    public static EventDbHelper instance;

    public EventDbHelper() {
        super(AdUtils.context, "app_event.db", null, 3);
    }

    public static EventDbHelper getInstance() {
        if (instance == null) {
            synchronized (EventDbHelper.class) {
                if (instance == null) {
                    instance = new EventDbHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Shared handle, opened lazily by whichever caller first finds it null.
     */
    public SQLiteDatabase db;

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS app_event (`_id` INTEGER PRIMARY KEY AUTOINCREMENT,  `event_action_type` TEXT, `event_action` TEXT, `event_name` TEXT, `create_time` INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS app_event");
        db.execSQL("CREATE TABLE IF NOT EXISTS app_event (`_id` INTEGER PRIMARY KEY AUTOINCREMENT,  `event_action_type` TEXT, `event_action` TEXT, `event_name` TEXT, `create_time` INTEGER)");
    }

    /**
     * Deletes by _id only, and logs any error without rethrowing, so callers never see a failure.
     */
    public void deleteEvent(EventRecord record) {
        try {
            if (db == null) {
                db = getWritableDatabase();
            }
            db.delete("app_event", "_id=?", new String[]{String.valueOf(record.id)});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
