package app.media.model;

/**
 * Grouping order a media grid shows. NORMAL is the state before the first result arrives.
 */
public enum SortType {
    NORMAL,
    SIZE,
    NEWEST,
    FOLDER
}
