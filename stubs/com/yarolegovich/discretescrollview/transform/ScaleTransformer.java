// Stand-in for the discrete-scrollview widget's transform.ScaleTransformer: the centred item is drawn at
// minScale + maxMinDiff, the others smaller. Its Builder holds the transformer being built and its maximum scale.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public final class ScaleTransformer implements DiscreteScrollItemTransformer {
    public float minScale = 0.8f;
    public float maxMinDiff = 0.2f;

    @Override
    public void transformItem(View item, float position) {
        item.setPivotX(item.getWidth() / 2f);
        item.setPivotY(item.getHeight() / 2f);
        float scale = minScale + maxMinDiff * (1f - Math.abs(position));
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static final class Builder {
        public final ScaleTransformer transformer = new ScaleTransformer();
        public final float maxScale = 1f;
    }
}
