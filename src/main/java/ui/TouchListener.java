/*
 * Toggles on finger lift only; kind chooses which activity's static toggle runs, and owner is cast
 * to that activity, so the two must match.
 */
package ui;

import android.view.MotionEvent;
import android.view.View;

import com.prisanex.paradise.activities.ActivityLiveWallpaperDetail;
import com.prisanex.paradise.activities.ParallaxActivity;

/**
 * A tap on a detail screen's preview area shows or hides its controls. Kind 0 is
 * ActivityLiveWallpaperDetail, kind 1 ParallaxActivity.
 */
public final class TouchListener implements View.OnTouchListener {

    public final Object owner;
    public final int kind;

    public TouchListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every other action is consumed so the gesture keeps reaching this listener until
        // ACTION_UP arrives.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        switch (kind) {
            case 0:
                ActivityLiveWallpaperDetail.togglePreview((ActivityLiveWallpaperDetail) owner);
                break;
            case 1:
                ParallaxActivity.toggleOptions((ParallaxActivity) owner);
                break;
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
        // Keeps accessibility click handling in step with this touch override.
        v.performClick();
        return true;
    }
}
