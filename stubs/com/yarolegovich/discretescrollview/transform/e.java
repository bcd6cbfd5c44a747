// Stand-in for the discrete-scrollview widget's transform.ScaleTransformer (shrunk name e): c = minimum scale,
// d = maximum minus minimum scale; the centred item is drawn at c + d.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public final class e implements DiscreteScrollItemTransformer {
    public float c = 0.8f;
    public float d = 0.2f;

    @Override
    public void transformItem(View item, float position) {
        item.setPivotX(item.getWidth() / 2f);
        item.setPivotY(item.getHeight() / 2f);
        float scale = c + d * (1f - Math.abs(position));
        item.setScaleX(scale);
        item.setScaleY(scale);
    }
}
