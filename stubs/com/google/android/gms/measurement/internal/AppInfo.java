// Stand-in for the measurement SDK's app identity: l = the app id used in log lines.
package com.google.android.gms.measurement.internal;

public final class AppInfo {
    private final String appId;

    AppInfo(String appId) {
        this.appId = appId;
    }

    public String l() {
        return appId;
    }
}
