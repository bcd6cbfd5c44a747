// Stand-in for SafeDK's com.safedk.android.internal.DexBridge: the application hook only records that it ran.
package com.safedk.android.internal;

import android.app.Application;

import com.safedk.android.utils.Logger;

public final class DexBridge {
    public static boolean appCreated;

    private DexBridge() {
    }

    public static void appClassOnCreateBefore(Application application) {
        appCreated = true;
        Logger.d("SafeDK: appClassOnCreateBefore " + application.getClass().getName());
    }
}
