/*
 * Sorts FileEntry items by file length, largest first: comparing a 10-byte with a 30-byte file
 * returns Long.compare(30, 10), positive.
 */
package app.cache.order;

import app.cache.model.FileEntry;

import java.util.Comparator;

public final class LengthOrderK implements Comparator {
    public static final LengthOrderK INSTANCE = new LengthOrderK();

    public final int compare(Object v1, Object v2) {
        return Long.compare(((FileEntry) v2).file.length(), ((FileEntry) v1).file.length());
    }
}
