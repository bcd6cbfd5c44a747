/*
 * Writes the label of the clicked row into the owning screen's selectedOption; kind decides which
 * screen type owner is cast to.
 */
package ui;

import android.content.DialogInterface;

import com.prisanex.paradise.activities.ActivityCropWallpaper;
import com.prisanex.paradise.activities.ActivityWallpaperDetail;

/**
 * Single-choice list of a set-wallpaper dialog: keeps the chosen entry in the screen's
 * selectedOption. Kind 1 is ActivityCropWallpaper, kind 4 ActivityWallpaperDetail.
 */
public final class DialogItemListener implements DialogInterface.OnClickListener {

    public final Object owner;
    public final String[] items;
    public final int kind;

    public DialogItemListener(Object owner, String[] items, int kind) {
        this.owner = owner;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 1:
                ((ActivityCropWallpaper) owner).selectedOption = items[which];
                return;
            case 4:
                ((ActivityWallpaperDetail) owner).selectedOption = items[which];
                return;
            default:
                // Any other kind fails when a row is clicked.
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
