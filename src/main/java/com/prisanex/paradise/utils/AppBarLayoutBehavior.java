/*
 * Tracks whether the scrolling list is flinging, which shows up as a non-touch nested scroll. When
 * a finger goes down on the app bar during a fling, the fling's pre-scroll steps are dropped until
 * the next touch-driven scroll starts. The touch and nested-scroll callbacks set the two flags,
 * and onNestedPreScroll reads them.
 */
package com.prisanex.paradise.utils;

import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

/**
 * The home screen's app bar behaviour: a touch on the app bar while the list below is still
 * flinging stops the fling from moving the bar, so the bar does not jump under the finger.
 */
public class AppBarLayoutBehavior extends AppBarLayout.Behavior {
    private boolean flinging;
    private boolean blockNestedScroll;

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A snapshot taken at finger down, true only if a fling was running. It holds until a
            // touch scroll starts.
            blockNestedScroll = flinging;
        }
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        if (type == ViewCompat.TYPE_TOUCH) {
            // A new drag clears both flags, so the bar follows the finger normally again.
            flinging = false;
            blockNestedScroll = false;
        }
        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout parent, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            flinging = true;
        }
        // While blocked, the fling's dy is not passed on, so the bar neither moves nor consumes
        // it.
        if (!blockNestedScroll) {
            super.onNestedPreScroll(parent, child, target, dx, dy, consumed, type);
        }
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout parent, AppBarLayout child, View target, int type) {
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            // Fling finished, so later touches no longer block.
            flinging = false;
        }
        super.onStopNestedScroll(parent, child, target, type);
    }
}
