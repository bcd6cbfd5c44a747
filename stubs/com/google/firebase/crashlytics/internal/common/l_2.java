// Stand-in for Firebase Crashlytics' controller (shrunk name l_2): m = report sender, q = completed once unsent
// reports are handled, e_3 = background worker, settings = the settings fetch; b() logs the recorded app-exception events.
package com.google.firebase.crashlytics.internal.common;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public final class l_2 {
    public final ReportSender m;
    public final TaskCompletionSource q = new TaskCompletionSource();
    public final BackgroundWorker e_3;
    /** The settings fetch; its result decides whether reports are sent. */
    public Task settings = Tasks.forResult(null);
    /** App-exception events recorded and not yet logged to analytics. */
    public final List<String> appExceptionEvents = new ArrayList<>();

    public l_2(File reportsDir, ExecutorService executor) {
        this.m = new ReportSender(reportsDir);
        this.e_3 = new BackgroundWorker(executor);
    }

    public static Task b(l_2 controller) {
        return Tasks.call(controller.e_3.executor, () -> {
            synchronized (controller.appExceptionEvents) {
                for (String event : controller.appExceptionEvents) {
                    Log.d("FirebaseCrashlytics", "Logging app exception event " + event);
                }
                controller.appExceptionEvents.clear();
            }
            return null;
        });
    }
}
