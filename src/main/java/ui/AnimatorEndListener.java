package ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.prisanex.paradise.activities.ActivityLiveWallpaperDetail;

/**
 * End of a fade on the live screen. Kind 0 (controls faded in): puts the bars back in place.
 * Kind 1 (bottom bar faded out as the video starts): fades the bottom bar back in over the
 * playing video.
 */
public final class AnimatorEndListener extends AnimatorListenerAdapter {

    public final ActivityLiveWallpaperDetail activity;
    public final int kind;

    public AnimatorEndListener(ActivityLiveWallpaperDetail activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The views are cleared in onDestroy; an animation ending after that has nothing to do.
        if (activity.bottomLayout == null) {
            return;
        }
        switch (kind) {
            case 0:
                activity.showControls();
                return;
            case 1:
                activity.setAnimeFadeINButton(activity.bottomLayout);
                return;
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
