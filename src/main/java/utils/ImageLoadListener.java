package utils;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.prisanex.paradise.activities.ActivityLiveWallpaperDetail;
import com.prisanex.paradise.activities.ParallaxActivity;

/**
 * Glide listener of a preview image loaded without a view. Kind 2: the still of
 * ActivityLiveWallpaperDetail, shown in its previewImage until the video plays. Kind 3:
 * ParallaxActivity's thumbnail, shown blurred behind the layer download progress.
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
        if (kind == 3) {
            ParallaxActivity parallax = (ParallaxActivity) owner;
            // Shrinking to a tenth and letting the ImageView scale it back up with filtering
            // gives the blur; the copy leaves Glide's bitmap untouched.
            Bitmap blurred = Bitmap.createScaledBitmap(resource,
                    Math.max(1, resource.getWidth() / 10), Math.max(1, resource.getHeight() / 10), true);
            parallax.runOnUiThread(() -> {
                // Layers already on disk show the wallpaper at once; no blur goes over it.
                if (parallax.blurImage != null && !parallax.loaded) {
                    parallax.blurImage.setImageBitmap(blurred);
                }
            });
            return false;
        }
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
