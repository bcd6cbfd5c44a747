// Stand-in for the measurement SDK's Gservices supplier (shrunk name I2_2): a = the context whose resolver is read.
package com.google.android.gms.internal.measurement;

import android.content.Context;

public final class I2_2 {
    public final Context a;

    public I2_2(Context context) {
        this.a = context;
    }
}
