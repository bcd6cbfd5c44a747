package target;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;

/**
 * Glide's CustomTarget for a loaded bitmap at its original size; subclasses handle the bitmap in
 * onResourceReady.
 */
public abstract class ImageTarget extends CustomTarget<Bitmap> {

    @Override
    public void onLoadCleared(Drawable placeholder) {
        // The bitmap is not shown anywhere, so there is no view to clear.
    }
}
