/*
 * Stand-in for Google Play services' tasks API (not served here): runs a call on an executor; its
 * Task completes on the main thread once the call has returned or failed.
 */
package com.google.android.gms.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class Tasks {
    public static <T> Task<T> call(Executor executor, Callable<T> callable) {
        Task<T> task = new Task<>();
        executor.execute(() -> {
            try {
                callable.call();
            } catch (Exception e) {
                // The task completes either way; its listeners don't ask how.
            }
            task.complete();
        });
        return task;
    }
}
