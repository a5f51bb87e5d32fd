package app.data;

import app.model.FileEntry;

import java.text.Collator;
import java.util.Comparator;

/**
 * Orders FileEntry objects by name using the given Collator's locale rules; arguments that are not
 * FileEntry throw ClassCastException.
 */
public final class NameCollator implements Comparator {

    public final Collator collator;

    public NameCollator(Collator obj) {
        this.collator = obj;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        return this.collator.compare(((FileEntry) obj).name, ((FileEntry) obj2).name);
    }
}
