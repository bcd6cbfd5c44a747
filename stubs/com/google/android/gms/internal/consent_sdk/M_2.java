// Stand-in for the UMP consent SDK's threading holder (shrunk name M_2): a = main-thread handler, b = background executor.
package com.google.android.gms.internal.consent_sdk;

import android.os.Handler;
import android.os.Looper;

public final class M_2 {
    public static final Handler a = new Handler(Looper.getMainLooper());
    public static final L_2 b = new L_2();

    private M_2() {
    }
}
