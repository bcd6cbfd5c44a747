package ui;

import android.animation.AnimatorListenerAdapter;

/**
 * The live screen's fade-out needs no follow-up: every callback keeps AnimatorListenerAdapter's
 * do-nothing behaviour.
 */
public final class NoopAnimatorListener extends AnimatorListenerAdapter {
}
