// Stand-in for a measurement SDK source object (shrunk name t3); the app's merged code only stores it.
package com.google.android.gms.measurement.internal;

public final class t3 {
}
