/*
 * Close button on the apps manager screen; a tap only finishes AppsManagerActivity, with no
 * analytics logging, unlike the delete and sort buttons.
 */
package app.listener;

import android.view.View;

import com.obtevo.dailycleaner.app.activity.AppsManagerActivity;

public final class AppsManagerCloseListener implements View.OnClickListener {
    public final AppsManagerActivity activity;

    public AppsManagerCloseListener(AppsManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
