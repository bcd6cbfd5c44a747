// Stand-in for the measurement SDK's log argument wrapper (shrunk name g2_2): a value shown as-is in log lines.
package com.google.android.gms.measurement.internal;

public final class g2_2 {
    private final String value;

    g2_2(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
