// Stand-in for the UMP consent SDK's instance provider (shrunk name X_2): c = the instance it provides.
package com.google.android.gms.internal.consent_sdk;

public final class X_2 implements W_2 {
    public final Object c;

    public X_2(Object instance) {
        this.c = I_2.f(instance);
    }

    @Override
    public Object zzb() {
        return c;
    }
}
