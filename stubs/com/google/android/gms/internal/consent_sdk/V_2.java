// Stand-in for the UMP consent SDK's caching provider (shrunk name V_2): the wrapped provider runs once.
package com.google.android.gms.internal.consent_sdk;

public final class V_2 implements W_2 {
    private final W_2 delegate;
    private Object instance;

    public V_2(W_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public synchronized Object zzb() {
        if (instance == null) {
            instance = I_2.f(delegate.zzb());
        }
        return instance;
    }
}
