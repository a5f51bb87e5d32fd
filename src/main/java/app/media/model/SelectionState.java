package app.media.model;

/**
 * Check state of a group header. GroupedAdapter picks the header drawable by ordinal, so the
 * order is fixed: 0 all selected, 1 none selected, 2 some selected.
 */
public enum SelectionState {
    SELECT_ALL,
    UN_SELECT_ALL,
    PARTIAL_SELECT
}
