// Stand-in for the Facebook core SDK's FacebookSdk: keeps the application context it is initialized with.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static Context applicationContext;

    private FacebookSdk() {
    }

    /** Keeps the application context; callers hold the class lock. */
    public static void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static boolean isInitialized() {
        return applicationContext != null;
    }

    /** The context given to sdkInitialize. */
    public static Context getApplicationContext() {
        if (applicationContext == null) {
            throw new IllegalStateException("The SDK has not been initialized, call sdkInitialize() first.");
        }
        return applicationContext;
    }
}
