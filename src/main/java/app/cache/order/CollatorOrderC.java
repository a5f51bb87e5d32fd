/*
 * Orders Group objects by their NamedFileEntry header names, letting the supplied Collator decide
 * how the two names compare.
 */
package app.cache.order;

import app.base.GroupedAdapter.Group;
import app.cache.model.NamedFileEntry;

import java.text.Collator;
import java.util.Comparator;

public final class CollatorOrderC implements Comparator {
    public final Collator collator;

    public CollatorOrderC(Collator collator) {
        this.collator = collator;
    }

    /**
     * Each argument must be a Group with a NamedFileEntry header, or a cast fails.
     */
    public final int compare(Object v1, Object v2) {
        return collator.compare(((NamedFileEntry) ((Group) v1).header).name, ((NamedFileEntry) ((Group) v2).header).name);
    }
}
