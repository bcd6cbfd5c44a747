// Stand-in for Material's ViewUtils.OnApplyWindowInsetsListener (shrunk name G): c = onApplyWindowInsets with the
// view's original relative padding.
package com.google.android.material.internal;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public interface G {
    WindowInsetsCompat c(View view, WindowInsetsCompat insets, H_2 initialPadding);
}
