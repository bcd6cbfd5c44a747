// Stand-in for the Facebook core SDK's AppEventsLogger (shrunk name n_2): b = activateApp(application, appId).
package com.facebook.appevents;

import android.app.Application;
import android.util.Log;

public final class n_2 {
    private n_2() {
    }

    /** activateApp: records the activation; no events are sent from the stand-in. */
    public static void b(Application application, String applicationId) {
        Log.d("AppEvents", "activateApp " + application.getPackageName()
                + (applicationId == null ? "" : " (" + applicationId + ")"));
    }
}
