/*
 * Reads the activity's wallpapers and wallpaper fields on every count and bind, so updates show
 * after a notify call; each image URL comes from the adapters package's WallpaperAdapter.imageUrl.
 */
package ui;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.prisanex.paradise.R;
import com.prisanex.paradise.activities.ActivityWallpaperDetail;
import com.prisanex.paradise.models.Wallpaper;

/**
 * ActivityWallpaperDetail's carousel: one full image per wallpaper of the screen's list (or the
 * opened wallpaper alone when the list is empty), each item imageWidth x imageHeight pixels as
 * the screen sets them before setting the adapter.
 */
public final class WallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final ActivityWallpaperDetail activity;
    /**
     * MATCH_PARENT is the default until the screen stores pixel sizes.
     */
    public int imageWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    public int imageHeight = ViewGroup.LayoutParams.MATCH_PARENT;

    public WallpaperAdapter(ActivityWallpaperDetail activity) {
        this.activity = activity;
    }

    public Wallpaper getItem(int position) {
        // With no list the position is ignored and the opened wallpaper comes back; getItemCount
        // then allows only position 0.
        if (activity.wallpapers == null || activity.wallpapers.isEmpty()) {
            return activity.wallpaper;
        }
        return (Wallpaper) activity.wallpapers.get(position);
    }

    @Override
    public int getItemCount() {
        if (activity.wallpapers == null || activity.wallpapers.isEmpty()) {
            // No list and no opened wallpaper gives an empty carousel.
            return activity.wallpaper == null ? 0 : 1;
        }
        return activity.wallpapers.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_carousel, parent, false);
        // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract and rows need no
        // extra view fields.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // Reset on every bind because a recycled view keeps the size it had.
        params.width = imageWidth;
        params.height = imageHeight;
        holder.itemView.setLayoutParams(params);
        ImageView image = holder.itemView.findViewById(R.id.wallpaper_image);
        RequestBuilder<Drawable> request = Glide.with(image)
                .load(com.prisanex.paradise.adapters.WallpaperAdapter.imageUrl(getItem(position)))
                .centerCrop();
        // MATCH_PARENT is negative, not a pixel size, so the size is forced only when both are
        // positive, e.g. 1080x1920 loads the image centre-cropped at that size; otherwise Glide
        // sizes from the view.
        if (imageWidth > 0 && imageHeight > 0) {
            request = request.override(imageWidth, imageHeight);
        }
        request.into(image);
    }
}
