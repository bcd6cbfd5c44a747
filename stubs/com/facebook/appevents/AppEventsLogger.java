// Stand-in for the Facebook core SDK's AppEventsLogger: activateApp records the activation; no events are sent.
package com.facebook.appevents;

import android.app.Application;
import android.util.Log;

public final class AppEventsLogger {
    private AppEventsLogger() {
    }

    public static void activateApp(Application application, String applicationId) {
        Log.d("AppEvents", "activateApp " + application.getPackageName()
                + (applicationId == null ? "" : " (" + applicationId + ")"));
    }
}
