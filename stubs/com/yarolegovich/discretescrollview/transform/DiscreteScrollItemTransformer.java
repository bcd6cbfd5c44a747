// Stand-in for the discrete-scrollview widget's transform.DiscreteScrollItemTransformer.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public interface DiscreteScrollItemTransformer {
    /** position: 0 for the centred item, -1 / 1 one item before / after it (clamped to that range). */
    void transformItem(View item, float position);
}
