// Stand-in for the measurement SDK's Gservices map factory (shrunk name A2_2): makes the map a bulk load fills.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;

public final class A2_2 {
    public HashMap<String, String> a(int expectedSize) {
        return new HashMap<>(Math.max(16, expectedSize * 4 / 3 + 1));
    }
}
