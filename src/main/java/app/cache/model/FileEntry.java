package app.cache.model;

import java.io.File;
import java.io.Serializable;

/**
 * Serializable; the selected flag is kept as passed, not checked against file.
 */
public class FileEntry implements Serializable {

    public boolean selected;
    public File file;

    public FileEntry(boolean selected, File file) {
        this.selected = selected;
        this.file = file;
    }

}
