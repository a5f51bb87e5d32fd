/*
 * Listener for AppExpandableAdapter2 that only holds the activity; ExpandableAppCheckListener
 * casts to this type to reach that activity.
 */
package app.listener;

import app.adapter.AppExpandableAdapter2;

import com.obtevo.dailycleaner.app.activity.AppsManagerActivity;

public final class AppsManagerSortSelectionListener implements AppExpandableAdapter2.ItemMarker {
    public final AppsManagerActivity activity;

    public AppsManagerSortSelectionListener(AppsManagerActivity activity) {
        this.activity = activity;
    }
}
