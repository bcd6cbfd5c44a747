// Stand-in for a shrunk multi-kind SDK job merged under the measurement package (shrunk name F2_2). Kind 3 (the only
// kind created) is Firebase Crashlytics' "send or delete unsent reports" job: b = the app's merged continuation
// (app.theme.Dispatcher) holding the controller in second, c = whether the user agreed to send.
package com.google.android.gms.measurement.internal;

import app.theme.Dispatcher;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.internal.common.l_2;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

public final class F2_2 implements Callable<Task> {
    public final Object b;
    public final int kind;
    public final Object c;

    public F2_2(Object b, int kind, Object c) {
        this.b = b;
        this.kind = kind;
        this.c = c;
    }

    @Override
    public Task call() {
        l_2 controller = (l_2) ((Dispatcher) b).second;
        if (!Boolean.TRUE.equals(c)) {
            // Not agreed: the unsent reports are deleted instead of sent.
            File[] reports = controller.m.reportsDir.listFiles();
            if (reports != null) {
                for (File report : reports) {
                    report.delete();
                }
            }
            controller.q.trySetResult(null);
            return Tasks.forResult(null);
        }
        ExecutorService executor = controller.e_3.executor;
        return controller.settings.onSuccessTask(executor, new Dispatcher(executor, 27, this));
    }
}
