package com.prisanex.paradise.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.nativead.NativeAd;
import com.prisanex.paradise.R;
import com.prisanex.paradise.models.Wallpaper;

import java.io.File;
import java.util.List;

import utils.AppUtils;

/**
 * The wallpaper grid shared by the lists, categories, search, favourites and My downloads. A row
 * with img_id "-99" is the load-more footer, a native row holds the native ad once one has loaded,
 * and in downloadMode img_path is a saved file instead of a server path.
 */
public class WallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int VIEW_ITEM = 0;
    public static final int VIEW_FOOTER = 1;
    public static final int VIEW_NATIVE = 2;

    public List items;
    public Context context;
    public OnWallpaperClickListener clickListener;
    /** Used when no clickListener is set (the favourites screen sets only this one). */
    public OnWallpaperClickListener callback;
    /** Names other screens clear when they are destroyed; the adapter itself reads none of them. */
    public Object itemListener, contextListener, footerListener, listener;
    public boolean downloadMode;
    public NativeAd nativeAd;

    public WallpaperAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    /** The address of a wallpaper's picture: live and 4D ones have their own folders. */
    public static String imageUrl(Wallpaper wallpaper) {
        if (!TextUtils.isEmpty(wallpaper.vid_path)) {
            return AppUtils.getBaseUrl() + "/Wallpapers/assets/LiveWallpaper/" + wallpaper.img_path;
        }
        if (!TextUtils.isEmpty(wallpaper.getFolder_name())) {
            return AppUtils.getBaseUrl() + "/Wallpapers/assets/Parallax/" + wallpaper.getFolder_name() + "/" + wallpaper.img_path;
        }
        if (!TextUtils.isEmpty(wallpaper.image_url)) {
            return wallpaper.image_url;
        }
        return AppUtils.getBaseUrl() + "/Wallpapers/assets/HD/" + wallpaper.img_path;
    }

    /** Rebinds the native rows now that nativeAd is set. */
    public void bindNativeAd() {
        for (int i = 0; i < items.size(); i++) {
            if (((Wallpaper) items.get(i)).isNative()) {
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        Wallpaper wallpaper = (Wallpaper) items.get(position);
        if (wallpaper.isNative()) {
            return VIEW_NATIVE;
        }
        return "-99".equalsIgnoreCase(wallpaper.getImg_id()) ? VIEW_FOOTER : VIEW_ITEM;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int layout = viewType == VIEW_FOOTER ? R.layout.item_load_more
                : viewType == VIEW_NATIVE ? R.layout.item_native_ads : R.layout.item_wallpaper_rectangle;
        return new RecyclerView.ViewHolder(inflater.inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        Wallpaper wallpaper = (Wallpaper) items.get(position);
        int viewType = getItemViewType(position);
        if (viewType == VIEW_NATIVE) {
            bindNativeRow(view);
            return;
        }
        if (viewType == VIEW_FOOTER) {
            return;
        }
        ImageView image = view.findViewById(R.id.wallpaper_image);
        if (downloadMode) {
            Glide.with(image).load(new File(wallpaper.img_path)).centerCrop().into(image);
        } else {
            Glide.with(image).load(imageUrl(wallpaper)).centerCrop().into(image);
        }
        view.findViewById(R.id.img_play).setVisibility(TextUtils.isEmpty(wallpaper.vid_path) ? View.GONE : View.VISIBLE);
        view.setOnClickListener(v -> {
            OnWallpaperClickListener activeListener = clickListener != null ? clickListener : callback;
            int pos = holder.getAdapterPosition();
            if (activeListener != null && pos != RecyclerView.NO_POSITION) {
                activeListener.onItemClick((Wallpaper) items.get(pos), pos);
            }
        });
    }

    /** The row stays collapsed until an ad is there. */
    public void bindNativeRow(View view) {
        View adView = view.findViewById(R.id.native_ad_view);
        if (nativeAd == null) {
            adView.setVisibility(View.GONE);
            return;
        }
        ((TextView) view.findViewById(R.id.ad_headline)).setText(nativeAd.getHeadline());
        ((TextView) view.findViewById(R.id.ad_body)).setText(nativeAd.getBody());
        ((TextView) view.findViewById(R.id.ad_call_to_action)).setText(nativeAd.getCallToAction());
        adView.setVisibility(View.VISIBLE);
    }
}
