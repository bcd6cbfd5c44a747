// Stand-in for Firebase Crashlytics' fetched settings (shrunk name c_2): whether collecting and sending reports is on.
package com.google.firebase.crashlytics.internal.settings;

public final class c_2 {
    public final boolean collectReports;

    public c_2(boolean collectReports) {
        this.collectReports = collectReports;
    }
}
