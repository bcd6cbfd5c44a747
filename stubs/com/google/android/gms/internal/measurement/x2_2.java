// Stand-in for the measurement SDK's Gservices URIs (shrunk name x2_2): a = single values, b = values by prefix.
package com.google.android.gms.internal.measurement;

import android.net.Uri;

public final class x2_2 {
    public static final Uri a = Uri.parse("content://com.google.android.gsf.gservices");
    public static final Uri b = Uri.parse("content://com.google.android.gsf.gservices/prefix");

    private x2_2() {
    }
}
