// Stand-in for the UMP consent SDK's form request (shrunk name z_2): which app the consent form is loaded for.
package com.google.android.gms.internal.consent_sdk;

public final class z_2 {
    public final String packageName;

    public z_2(String packageName) {
        this.packageName = packageName;
    }
}
