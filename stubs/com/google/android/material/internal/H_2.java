// Stand-in for Material's ViewUtils.RelativePadding (shrunk name H_2): a = start, b = top, c = end, d = bottom.
package com.google.android.material.internal;

public final class H_2 {
    public int a;
    public int b;
    public int c;
    public int d;
}
