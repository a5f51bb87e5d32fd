/*
 * Stand-in for Google Play services' tasks API (not served here): the result of an asynchronous
 * call. Listeners run on the main thread once the task has completed.
 */
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

public class Task<T> {
    private final Exception exception;

    private Task(Exception exception) {
        this.exception = exception;
    }

    public static <T> Task<T> forException(Exception exception) {
        return new Task<>(exception);
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        return this;
    }
}
