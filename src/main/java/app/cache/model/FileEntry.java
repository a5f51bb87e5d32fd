package app.cache.model;

import java.io.File;
import java.io.Serializable;

/**
 * Serializable; the directory flag is kept as passed, not checked against file.
 */
public class FileEntry implements Serializable {

    public boolean directory;
    public File file;

    public FileEntry(boolean directory, File file) {
        this.directory = directory;
        this.file = file;
    }

}
