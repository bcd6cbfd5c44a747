// Stand-in for Google Analytics for Firebase's measurement flags (shrunk name D_2): each static field is one flag
// with its default value; M0 turns on classifying trigger-registration failures and K0 reading their messages.
package com.google.android.gms.measurement.internal;

public final class D_2 {
    public static final D_2 M0 = new D_2("trigger_failure_classification", true);
    public static final D_2 K0 = new D_2("trigger_failure_message_check", true);

    public final String name;
    public final boolean defaultValue;

    private D_2(String name, boolean defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
