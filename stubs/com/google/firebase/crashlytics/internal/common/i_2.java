// Stand-in for Firebase Crashlytics' core (shrunk name i_2): e = its controller.
package com.google.firebase.crashlytics.internal.common;

public final class i_2 {
    public final l_2 e;

    public i_2(l_2 controller) {
        this.e = controller;
    }
}
