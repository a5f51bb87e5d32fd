/*
 * Sort modes, where the order of declaration sets each constant's ordinal.
 */
package app.sort;

public enum SortType {
    NORMAL,
    NOT_PERMISSION,
    SIZE,
    USAGE,
    NAME
}
