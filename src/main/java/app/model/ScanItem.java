/*
 * One scanned app entry. JunkScanner loads the icon from path and shows packageName as the label.
 */
package app.model;

/**
 * Scan items
 */
public class ScanItem {
    public String packageName;
    public String path;
    public int count;
    public long size;

    public ScanItem(String packageName, String path, int count, long size) {
        this.packageName = packageName;
        this.path = path;
        this.count = count;
        this.size = size;
    }
}
