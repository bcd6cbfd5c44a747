// Stand-in for the Facebook core SDK's FacebookSdk (shrunk name y_2): i = sdkInitialize, a = getApplicationContext.
package com.facebook;

import android.content.Context;

public final class y_2 {
    private static Context applicationContext;

    private y_2() {
    }

    /** sdkInitialize: keeps the application context; callers hold the class lock. */
    public static void i(Context context) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static boolean isInitialized() {
        return applicationContext != null;
    }

    /** getApplicationContext: the context given to sdkInitialize. */
    public static Context a() {
        if (applicationContext == null) {
            throw new IllegalStateException("The SDK has not been initialized, call sdkInitialize() first.");
        }
        return applicationContext;
    }
}
