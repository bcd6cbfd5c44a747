// Stand-in for the measurement SDK's queued trigger URI (shrunk name x3): e = its key, d = when it was created (ms).
package com.google.android.gms.measurement.internal;

public final class x3 {
    public final String uri;
    public final int e;
    public final Long d;

    public x3(String uri, int e, long d) {
        this.uri = uri;
        this.e = e;
        this.d = d;
    }
}
