/*
 * Plain holder for one APK file: package name, shown label, size and file path, all public and
 * mutable.
 */
package app.model;

public class ApkEntry {
    public String packageName;
    public String label;
    public long size;
    public String path;

    public ApkEntry(String packageName, String label, long size, String path) {
        this.packageName = packageName;
        this.label = label;
        this.size = size;
        this.path = path;
    }
}
