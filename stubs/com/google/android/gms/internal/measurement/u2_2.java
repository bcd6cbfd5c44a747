// Stand-in for the measurement SDK's Gservices delegate holder (shrunk name u2_2): a = the process-wide cache.
package com.google.android.gms.internal.measurement;

public final class u2_2 {
    public static final y2_2 a = new y2_2();

    private u2_2() {
    }
}
