/*
 * Compares FileEntry objects by modifiedTime in reverse, so the biggest apps come first, and
 * Long.compare avoids overflow from subtraction.
 */
package app.data;

import app.model.FileEntry;

import java.util.Comparator;

public final class SizeDescendingThird implements Comparator {

    public static final SizeDescendingThird INSTANCE =
            new SizeDescendingThird();

    @Override
    public final int compare(Object obj, Object obj2) {
        return Long.compare(((FileEntry) obj2).modifiedTime, ((FileEntry) obj).modifiedTime);
    }
}
