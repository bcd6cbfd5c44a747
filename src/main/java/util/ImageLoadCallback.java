package util;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.prisanex.paradise.activities.ParallaxActivity;

/**
 * Glide listener for a screen's preview image. Kind 3: ParallaxActivity's thumbnail, shown blurred
 * behind the layer download progress.
 */
public final class ImageLoadCallback implements RequestListener<Bitmap> {

    public final Object owner;
    public final int kind;

    public ImageLoadCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        // The blur stays empty; the progress overlay does not need it.
        if (e != null) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        switch (kind) {
            case 3: {
                final ParallaxActivity activity = (ParallaxActivity) owner;
                // Shrinking to a tenth and letting the ImageView scale it back up with filtering
                // gives the blur; the copy leaves Glide's bitmap untouched.
                final Bitmap blurred = Bitmap.createScaledBitmap(resource,
                        Math.max(1, resource.getWidth() / 10), Math.max(1, resource.getHeight() / 10), true);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Layers already on disk show the wallpaper at once; no blur goes over it.
                        if (activity.blurImage != null && !activity.loaded) {
                            activity.blurImage.setImageBitmap(blurred);
                        }
                    }
                });
                return false;
            }
            default:
                throw new IllegalStateException("Unknown ImageLoadCallback kind " + kind);
        }
    }
}
