// Stand-in for a shrunk multi-kind SDK class merged under com.google.common.reflect (shrunk name D_2); kind 13 is the
// UMP consent SDK's form-loader factory: the application, consent store and background executor.
package com.google.common.reflect;

import android.app.Application;

import com.google.android.gms.internal.consent_sdk.L_2;
import com.google.android.gms.internal.consent_sdk.h;

public final class D_2 {
    public final Application application;
    public final int kind;
    public final h consentStore;
    public final L_2 executor;

    public D_2(Application application, int kind, h consentStore, L_2 executor) {
        this.application = application;
        this.kind = kind;
        this.consentStore = consentStore;
        this.executor = executor;
    }
}
