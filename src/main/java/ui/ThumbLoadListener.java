package ui;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.prisanex.paradise.R;

/**
 * Thumbnail load of ActivityDoubleWallpaperDetail: hides the progress bar over image 1 (kind 0)
 * or image 2 (kind 1) once the thumbnail has loaded or failed. Glide still sets the image.
 */
public final class ThumbLoadListener implements RequestListener<Drawable> {

    public final Activity activity;
    public final int kind;

    public ThumbLoadListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        hideProgress();
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        hideProgress();
        return false;
    }

    public void hideProgress() {
        View progress = activity.findViewById(kind == 0 ? R.id.progress_l1 : R.id.progress_l2);
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }
}
