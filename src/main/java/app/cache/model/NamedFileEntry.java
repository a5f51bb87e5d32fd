/*
 * Holds a selection state with a name and a path, each stored exactly as passed to the
 * constructor.
 */
package app.cache.model;

import app.media.model.SelectionState;

public class NamedFileEntry {

    public SelectionState state;
    public String name;
    public String path;

    public NamedFileEntry(SelectionState entry, String name, String path) {
        this.state = entry;
        this.name = name;
        this.path = path;
    }

}
