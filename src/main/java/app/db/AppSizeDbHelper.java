/*
 * SQLite helper for appSizeCache.db at schema version 1. It creates one table keyed by package
 * name that stores an app size and an app name as text.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import app.ads3.Analytics;

public class AppSizeDbHelper extends SQLiteOpenHelper {
    public AppSizeDbHelper(@Nullable Context context) {
        super(context, "appSizeCache.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // A failure here is printed and logged as an sql_error event carrying the message and
            // the stack trace. It is not rethrown.
            String sql = "create table if not exists appSizeCacheTable(packageName VARCHAR(100) primary key,appSize VARCHAR(100),columnAppName VARCHAR(100))";
            db.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
            Bundle b = new Bundle();
            b.putString("message", e.getMessage());
            b.putString("stack", Log.getStackTraceString(e));
            Analytics.getInstance().logEvent("sql_error", b);
        }
    }

    /**
     * Left empty: with the version fixed at 1, there is no upgrade step.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
