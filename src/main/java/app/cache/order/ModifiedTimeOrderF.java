/*
 * Sorts FileEntry items newest first by last-modified time; files that do not exist report zero,
 * so they follow dated files.
 */
package app.cache.order;

import app.cache.model.FileEntry;

import java.util.Comparator;

public final class ModifiedTimeOrderF implements Comparator {
    public static final ModifiedTimeOrderF INSTANCE = new ModifiedTimeOrderF();

    public final int compare(Object v1, Object v2) {
        return Long.compare(((FileEntry) v2).file.lastModified(), ((FileEntry) v1).file.lastModified());
    }
}
