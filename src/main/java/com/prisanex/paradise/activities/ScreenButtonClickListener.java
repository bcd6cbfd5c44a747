package com.prisanex.paradise.activities;

import android.view.View;

/**
 * A click listener for a few screen buttons; kind selects the screen and action, and owner must
 * be that screen.
 */
public final class ScreenButtonClickListener implements View.OnClickListener {

    public final Object owner;
    public final int kind;

    public ScreenButtonClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 3:
                // Set button: fetch both images, then set them as lock and home wallpaper.
                ((ActivityDoubleWallpaperDetail) owner).downloadImage();
                return;
            case 4:
                // Back button of the language screen.
                ((ActivityLangeuge) owner).onBackPressed();
                return;
            case 6:
                // Back arrow of the search screen.
                ((ActivitySearch) owner).onBackPressed();
                return;
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
