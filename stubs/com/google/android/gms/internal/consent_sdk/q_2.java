// Stand-in for the UMP consent SDK's consent information (shrunk name q_2): i() builds the form request.
package com.google.android.gms.internal.consent_sdk;

import android.app.Application;

public final class q_2 {
    private final Application application;

    public q_2(Application application) {
        this.application = application;
    }

    public z_2 i() {
        return new z_2(application.getPackageName());
    }
}
