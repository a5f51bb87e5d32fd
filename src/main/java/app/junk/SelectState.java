/*
 * Group selection states; JunkSizeUpdater starts groups 0 and 1 as UN_SELECT and the rest as
 * SELECT.
 */
package app.junk;

public enum SelectState {
    SELECT,
    UN_SELECT,
    SELECT_PART
}
