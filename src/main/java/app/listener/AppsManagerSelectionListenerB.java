/*
 * Behaves the same as AppsManagerSelectionListener: each selection change re-reads
 * appAdapter.hasSelection and passes the result to the activity's updateDeleteButton.
 */
package app.listener;

import app.adapter.AppListAdapter;

import com.obtevo.dailycleaner.app.activity.AppsManagerActivity;

public final class AppsManagerSelectionListenerB implements AppListAdapter.OnSelectionChangedListener {
    public final AppsManagerActivity activity;

    public AppsManagerSelectionListenerB(AppsManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelectionChanged() {
        activity.updateDeleteButton(activity.appAdapter.hasSelection());
    }
}
