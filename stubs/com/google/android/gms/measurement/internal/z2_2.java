// Stand-in for the measurement SDK's scion (shrunk name z2_2): configuration i, app identity j(), logger, context
// and the worker thread the measurement work runs on.
package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

public final class z2_2 {
    public final MeasurementConfig i = new MeasurementConfig();
    public final d2_2 logger = new d2_2();
    public final Context context;
    public final Handler worker;
    private final AppInfo appInfo;

    public z2_2(Context context) {
        this.context = context;
        this.appInfo = new AppInfo(context.getPackageName());
        HandlerThread thread = new HandlerThread("Measurement Worker");
        thread.start();
        this.worker = new Handler(thread.getLooper());
    }

    public AppInfo j() {
        return appInfo;
    }
}
