/*
 * Ascending order on size, the field holding each app's time: times 100 and 200 sort as 100 then
 * 200.
 */
package app.data;

import app.model.FileEntry;

import java.util.Comparator;

public final class TimeAscendingAlt implements Comparator {

    public static final TimeAscendingAlt INSTANCE =
            new TimeAscendingAlt();

    @Override
    public final int compare(Object obj, Object obj2) {
        return Long.compare(((FileEntry) obj).size, ((FileEntry) obj2).size);
    }
}
