/*
 * Binds one feed row's wallpapers as thumbnails and hands each tap to listener with the wallpaper
 * and its index within this row. HomeAdapter builds a new instance each time a wallpaper row
 * binds.
 */
package com.prisanex.paradise.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prisanex.paradise.R;
import com.prisanex.paradise.models.Wallpaper;

import java.util.List;

/**
 * The wallpapers of one home feed row, side by side. A click goes to listener.
 */
public class InnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public List<Wallpaper> items;
    public OnWallpaperClickListener listener;

    public InnerAdapter(Activity activity, List<Wallpaper> items, OnWallpaperClickListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A row without a wallpaper list shows as empty instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallpaper_home, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Wallpaper wallpaper = items.get(position);
        View view = holder.itemView;
        ImageView image = view.findViewById(R.id.wallpaper_image);
        Glide.with(image).load(WallpaperAdapter.imageUrl(wallpaper)).centerCrop().into(image);
        // The play badge marks wallpapers that have a video path and is hidden for still images.
        // The call is made on every bind, so recycled views reset.
        view.findViewById(R.id.img_play).setVisibility(TextUtils.isEmpty(wallpaper.vid_path) ? View.GONE : View.VISIBLE);
        view.setOnClickListener(v -> {
            // The position is read at click time. A row that is being removed reports NO_POSITION
            // and is ignored.
            int pos = holder.getAdapterPosition();
            if (listener != null && pos != RecyclerView.NO_POSITION) {
                listener.onItemClick(items.get(pos), pos);
            }
        });
    }
}
