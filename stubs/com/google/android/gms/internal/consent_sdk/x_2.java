// Stand-in for the UMP consent SDK's form helper (shrunk name x_2): the application the form is shown for.
package com.google.android.gms.internal.consent_sdk;

import android.app.Application;

public final class x_2 {
    public final Application application;

    public x_2(Application application) {
        this.application = application;
    }
}
