package listeners;

import android.view.View;

import com.prisanex.paradise.activities.ParallaxActivity;

/**
 * ParallaxActivity's click handlers: kind 0 "done" after the layer download opens the wallpaper
 * view, kind 1 the preview button shows or hides the options, kind 2 the back button.
 */
public final class ClickAction implements View.OnClickListener {

    public final ParallaxActivity activity;
    public final int kind;

    public ClickAction(ParallaxActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.initWallpaperView();
                return;
            case 1:
                ParallaxActivity.toggleOptions(activity);
                return;
            default:
                activity.onBackPressed();
        }
    }
}
