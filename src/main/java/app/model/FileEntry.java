/*
 * Serializable holder of a file's name, path, size and modified time; the constructor takes name
 * before path.
 */
package app.model;

import java.io.Serializable;

public class FileEntry implements Serializable {
    public String path;
    public long size;
    public String name;
    public long modifiedTime;

    public FileEntry(String name, String path, long size, long modifiedTime) {
        this.name = name;
        this.path = path;
        this.size = size;
        this.modifiedTime = modifiedTime;
    }
}
