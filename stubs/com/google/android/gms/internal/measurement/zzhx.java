// Stand-in for the measurement SDK's Gservices read failure (zzhx): the Gservices provider could not be queried.
package com.google.android.gms.internal.measurement;

public class zzhx extends Exception {
    public zzhx(String message) {
        super(message);
    }
}
