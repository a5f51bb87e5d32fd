/*
 * Holds the activity for AppExpandableAdapter; ExpandableAppClickListener casts its listener to
 * this type to reach AppsManagerActivity.
 */
package app.listener;

import app.adapter.AppExpandableAdapter;

import com.obtevo.dailycleaner.app.activity.AppsManagerActivity;

public final class SortSelectionListener implements AppExpandableAdapter.OnSelectionListener {
    public final AppsManagerActivity activity;

    public SortSelectionListener(AppsManagerActivity activity) {
        this.activity = activity;
    }
}
