package listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Ends a fade-out: the faded views become INVISIBLE, so hidden buttons take no taps and a tap on
 * the wallpaper reaches the screen behind them.
 */
public final class FadeOutEndListener extends AnimatorListenerAdapter {

    @Override
    public void onAnimationEnd(Animator animation) {
        for (View view : AnimationEndListener.targets(animation)) {
            // A fade-in started meanwhile has raised the alpha again; leave that view shown.
            if (view.getAlpha() == 0f) {
                view.setVisibility(View.INVISIBLE);
            }
        }
    }
}
