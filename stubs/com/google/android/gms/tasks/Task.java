/*
 * Stand-in for Google Play services' tasks API (not served here): the result of an asynchronous
 * call. Listeners run on the main thread once the task has completed.
 */
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<T> {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnCompleteListener<T>> listeners = new ArrayList<>();
    private boolean complete;

    Task() {
    }

    /**
     * Completes the task on the main thread and runs the listeners waiting for it.
     */
    void complete() {
        mainHandler.post(() -> {
            complete = true;
            for (OnCompleteListener<T> listener : listeners) {
                listener.onComplete(this);
            }
            listeners.clear();
        });
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        if (complete) {
            mainHandler.post(() -> listener.onComplete(this));
        } else {
            listeners.add(listener);
        }
        return this;
    }
}
