package listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.prisanex.paradise.R;
import com.prisanex.paradise.activities.ParallaxActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * ParallaxActivity's fades. Kind 0 fades a control back in: it is shown as the fade starts and
 * ends fully opaque. Kind 1 ends the fade-out of the progress overlay: the overlay and the blurred
 * thumbnail go, and the header and options fade in.
 */
public final class AnimationEndListener extends AnimatorListenerAdapter {

    public final ParallaxActivity activity;
    public final int kind;

    public AnimationEndListener(ParallaxActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /** The views the animation (an ObjectAnimator or a set of them) changes. */
    static List<View> targets(Animator animation) {
        List<View> views = new ArrayList<>();
        if (animation instanceof AnimatorSet) {
            for (Animator child : ((AnimatorSet) animation).getChildAnimations()) {
                views.addAll(targets(child));
            }
        } else if (animation instanceof ObjectAnimator && ((ObjectAnimator) animation).getTarget() instanceof View) {
            views.add((View) ((ObjectAnimator) animation).getTarget());
        }
        return views;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (kind == 0) {
            for (View view : targets(animation)) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 0) {
            for (View view : targets(animation)) {
                view.setAlpha(1f);
            }
            return;
        }
        // The screen may have been closed during the fade.
        if (activity.isFinishing() || activity.blurImage == null) {
            return;
        }
        activity.findViewById(R.id.rl_progress).setVisibility(View.GONE);
        activity.blurImage.setVisibility(View.GONE);
        View header = activity.findViewById(R.id.rl_header);
        View options = activity.findViewById(R.id.ll_user_option);
        header.setAlpha(0f);
        options.setAlpha(0f);
        ParallaxActivity.setFadeINButton(header);
        ParallaxActivity.setFadeINButton(options);
    }
}
