// Stand-in for Firebase Crashlytics' reporting coordinator: f() sends the finalized reports found in its folder.
// No Crashlytics backend is reachable here, so a report counts as sent once handed over, and is removed.
package com.google.firebase.crashlytics.internal.common;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.util.concurrent.ExecutorService;

public final class ReportSender {
    public final File reportsDir;

    public ReportSender(File reportsDir) {
        this.reportsDir = reportsDir;
    }

    public Task f(ExecutorService executor, String appQualitySessionId) {
        return Tasks.call(executor, () -> {
            File[] reports = reportsDir.listFiles();
            int sent = 0;
            if (reports != null) {
                for (File report : reports) {
                    if (report.isFile() && report.delete()) {
                        sent++;
                    }
                }
            }
            Log.d("FirebaseCrashlytics", "Sent " + sent + " report(s)");
            return null;
        });
    }
}
