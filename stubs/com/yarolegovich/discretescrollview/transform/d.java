// Stand-in for the discrete-scrollview widget's transform.ScaleTransformer.Builder (shrunk name d): a = the
// transformer being built, b = its maximum scale.
package com.yarolegovich.discretescrollview.transform;

public final class d {
    public final e a = new e();
    public final float b = 1f;
}
