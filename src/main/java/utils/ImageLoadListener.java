package utils;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.prisanex.paradise.activities.ActivityLiveWallpaperDetail;

/**
 * Glide listener of a preview image loaded without a view. Kind 2: the still of
 * ActivityLiveWallpaperDetail, shown in its previewImage until the video plays.
 */
public final class ImageLoadListener implements RequestListener<Bitmap> {

    public final Object owner;
    public final int kind;

    public ImageLoadListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        if (e != null) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        if (kind != 2) {
            throw new IllegalStateException("unknown kind " + kind);
        }
        ActivityLiveWallpaperDetail activity = (ActivityLiveWallpaperDetail) owner;
        activity.runOnUiThread(() -> {
            // previewImage is cleared in onDestroy.
            if (activity.previewImage != null) {
                activity.previewImage.setImageBitmap(resource);
            }
        });
        return false;
    }
}
