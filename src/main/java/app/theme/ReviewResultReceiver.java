/*
 * Completes a task with null as soon as any result arrives, ignoring the result code and bundle.
 */
package app.theme;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ReviewResultReceiver extends ResultReceiver {
    public final TaskCompletionSource taskSource;

    public ReviewResultReceiver(Handler handler, TaskCompletionSource taskCompletionSource) {
        super(handler);
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final void onReceiveResult(int result, Bundle bundle) {
        // trySetResult returns false instead of throwing if the task is already complete, so
        // repeated deliveries are harmless.
        taskSource.trySetResult(null);
    }
}
