// Stand-in for Firebase Crashlytics' background worker: n() runs a task-producing job on its executor and returns
// the task the job produces.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

public final class BackgroundWorker {
    public final ExecutorService executor;

    public BackgroundWorker(ExecutorService executor) {
        this.executor = executor;
    }

    /**
     * Jobs don't wait for earlier jobs' tasks to finish, unlike Crashlytics' worker, which chains
     * each job after the last.
     */
    public Task n(Callable job) {
        TaskCompletionSource source = new TaskCompletionSource();
        executor.execute(() -> {
            try {
                ((Task) job.call()).addOnCompleteListener(executor, done -> {
                    if (done.isSuccessful()) {
                        source.trySetResult(done.getResult());
                    } else {
                        source.trySetException(done.getException() != null ? done.getException() : new IllegalStateException("cancelled"));
                    }
                });
            } catch (Exception ex) {
                source.trySetException(ex);
            }
        });
        return source.getTask();
    }
}
