/*
 * Selection callback for the flat app list: on every checkbox or row toggle it asks appAdapter
 * whether anything is checked and passes the answer to updateDeleteButton.
 */
package app.listener;

import app.adapter.AppListAdapter;

import com.obtevo.dailycleaner.app.activity.AppsManagerActivity;

public final class AppsManagerSelectionListener implements AppListAdapter.OnSelectionChangedListener {
    public final AppsManagerActivity activity;

    public AppsManagerSelectionListener(AppsManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelectionChanged() {
        activity.updateDeleteButton(activity.appAdapter.hasSelection());
    }
}
