/*
 * Puts larger modifiedTime values, the app byte sizes, first by swapping the arguments to
 * Long.compare; ties return 0.
 */
package app.data;

import app.model.FileEntry;

import java.util.Comparator;

public final class SizeDescendingOther implements Comparator {

    public static final SizeDescendingOther INSTANCE =
            new SizeDescendingOther();

    @Override
    public final int compare(Object obj, Object obj2) {
        return Long.compare(((FileEntry) obj2).modifiedTime, ((FileEntry) obj).modifiedTime);
    }
}
