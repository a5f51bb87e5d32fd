/*
 * An id with a title and an optional subtitle; the two-argument constructor leaves subtitle null.
 */
package app.model;

public class LabelEntry {
    public int id;
    public String title;
    public String subtitle;

    public LabelEntry(int id, String title, String subtitle) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
    }

    public LabelEntry(int id, String title) {
        this.id = id;
        this.title = title;
    }
}
