// Stand-in for the UMP consent SDK's provider interface (shrunk name W_2): zzb() yields the provided object.
package com.google.android.gms.internal.consent_sdk;

public interface W_2 {
    Object zzb();
}
