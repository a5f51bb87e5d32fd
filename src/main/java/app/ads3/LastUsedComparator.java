/*
 * Sorts ScanItems by their size field, largest first, because the second argument is compared
 * against the first.
 */
package app.ads3;

import app.model.ScanItem;

import java.util.Comparator;

public final class LastUsedComparator implements Comparator {
    public static final LastUsedComparator INSTANCE = new LastUsedComparator();

    @Override
    public final int compare(Object object, Object object2) {
        return Long.compare(((ScanItem) object2).size, ((ScanItem) object).size);
    }
}
