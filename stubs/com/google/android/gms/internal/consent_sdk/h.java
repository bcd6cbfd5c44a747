// Stand-in for the UMP consent SDK's consent information store (shrunk name h): the app's consent state, kept in
// the app's default UMP preferences.
package com.google.android.gms.internal.consent_sdk;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public final class h {
    public final SharedPreferences prefs;

    public h(Application application) {
        this.prefs = application.getSharedPreferences("__GOOGLE_FUNDING_CHOICE_SDK_INTERNAL__", Context.MODE_PRIVATE);
    }
}
