// Stand-in for the measurement SDK's per-app configuration: flags answer their defaults unless overridden.
package com.google.android.gms.measurement.internal;

import java.util.HashMap;
import java.util.Map;

public final class MeasurementConfig {
    public final Map<String, Boolean> overrides = new HashMap<>();

    /** Whether the flag is on for the app (a null app id means the current app). */
    public boolean r(String appId, D_2 flag) {
        Boolean value = overrides.get(flag.name);
        return value != null ? value : flag.defaultValue;
    }
}
