/*
 * Stand-in for Google Play services' tasks API (not served here): the listener of a Task.
 */
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
