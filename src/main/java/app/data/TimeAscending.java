/*
 * Sorts FileEntry objects by the size field, which the app lists fill with a timestamp, so the
 * oldest time comes first.
 */
package app.data;

import app.model.FileEntry;

import java.util.Comparator;

public final class TimeAscending implements Comparator {

    public static final TimeAscending INSTANCE =
            new TimeAscending();

    @Override
    public final int compare(Object obj, Object obj2) {
        return Long.compare(((FileEntry) obj).size, ((FileEntry) obj2).size);
    }
}
