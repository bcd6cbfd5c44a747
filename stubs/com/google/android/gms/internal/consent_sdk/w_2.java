// Stand-in for the UMP consent SDK's consent form loader (shrunk name w_2): helper, main-thread handler and request.
package com.google.android.gms.internal.consent_sdk;

import android.os.Handler;

public final class w_2 {
    public final x_2 helper;
    public final Handler handler;
    public final z_2 request;

    public w_2(x_2 helper, Handler handler, z_2 request) {
        this.helper = helper;
        this.handler = handler;
        this.request = request;
    }
}
