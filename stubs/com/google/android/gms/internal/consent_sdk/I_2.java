// Stand-in for the UMP consent SDK's checks (shrunk name I_2): f = a provided value must not be null.
package com.google.android.gms.internal.consent_sdk;

public final class I_2 {
    private I_2() {
    }

    public static Object f(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
