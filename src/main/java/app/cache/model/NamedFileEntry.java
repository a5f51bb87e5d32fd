package app.cache.model;

import app.media.model.SelectionState;

/**
 * Not Serializable, unlike FileEntry; name is the key the CollatorOrder classes sort by.
 */
public class NamedFileEntry {

    public SelectionState entry;
    public String name;
    public String path;

    public NamedFileEntry(SelectionState entry, String name, String path) {
        this.entry = entry;
        this.name = name;
        this.path = path;
    }

}
