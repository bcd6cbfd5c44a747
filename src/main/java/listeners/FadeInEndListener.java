package listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * The delayed fade-in of ParallaxActivity.setFadeINButton: the view is shown when the fade starts
 * and ends fully opaque, since the option toggle treats only an alpha of exactly 1 as shown.
 */
public final class FadeInEndListener extends AnimatorListenerAdapter {

    @Override
    public void onAnimationStart(Animator animation) {
        for (View view : AnimationEndListener.targets(animation)) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        for (View view : AnimationEndListener.targets(animation)) {
            view.setAlpha(1f);
        }
    }
}
