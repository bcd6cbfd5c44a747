/*
 * Shows pairs of double wallpapers as two-thumbnail rows, with one load-more footer kind. The
 * DownloadCallback is looked up from the hosting fragment the first time a pair row is created,
 * and the inner PairHolder routes its clicks back through the adapter's array, activity and
 * callback fields. The owner fills array and activity before the list is shown.
 */
package com.prisanex.paradise.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prisanex.paradise.R;
import com.prisanex.paradise.activities.ActivityDoubleWallpaperDetail;
import com.prisanex.paradise.callbacks.DownloadCallback;
import com.prisanex.paradise.models.DoubleWallpaper;

import java.util.ArrayList;

import utils.AppUtils;

/**
 * Rows of DoubleWallpaperFragment: each pair shows its two thumbnails (from DoubleThumb); a click
 * on the row asks to set the pair (DownloadCallback.onDownloadClick), the preview icon opens
 * ActivityDoubleWallpaperDetail. An item with post_id "-99" is the load-more footer.
 */
public class DoubleWallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * VIEW_ITEM and VIEW_LOAD_MORE are the two view types getItemViewType returns; only VIEW_ITEM
     * rows bind data.
     */
    public static final int VIEW_ITEM = 0;
    public static final int VIEW_LOAD_MORE = 1;

    /**
     * The array starts empty and is never null, so getItemCount needs no null check. The owner
     * adds to it or replaces it.
     */
    public ArrayList<DoubleWallpaper> array = new ArrayList<>();
    public Activity activity;
    /**
     * The fragment whose list this is, found from the RecyclerView when the first row is made.
     */
    public DownloadCallback callback;

    @Override
    public int getItemCount() {
        return array.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The literal is the receiver of equals, so a null post_id counts as a normal pair, not
        // the footer.
        return "-99".equals(array.get(position).post_id) ? VIEW_LOAD_MORE : VIEW_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_LOAD_MORE) {
            return new FooterHolder(inflater.inflate(R.layout.item_load_more, parent, false));
        }
        // The lookup runs only once, when the first pair row is made; footer rows never trigger
        // it. FragmentManager.findFragment throws when the parent is not inside a fragment, and
        // the cast fails unless that fragment implements DownloadCallback.
        if (callback == null) {
            callback = (DownloadCallback) FragmentManager.findFragment(parent);
        }
        return new PairHolder(inflater.inflate(R.layout.item_double_wallpaper, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer rows have nothing to bind.
        if (!(holder instanceof PairHolder)) {
            return;
        }
        DoubleWallpaper item = array.get(position);
        PairHolder pair = (PairHolder) holder;
        // Both thumbnails come from the same folder. For example, img1 "a.jpg" loads from the base
        // URL plus "/Wallpapers/assets/DoubleThumb/a.jpg".
        String thumbs = AppUtils.getBaseUrl() + "/Wallpapers/assets/DoubleThumb/";
        Glide.with(pair.itemView).load(thumbs + item.img1).into(pair.image1);
        Glide.with(pair.itemView).load(thumbs + item.img2).into(pair.image2);
    }

    public static final class FooterHolder extends RecyclerView.ViewHolder {
        public FooterHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * This is an inner class, so a click can reach the adapter's current array, activity and
     * callback. The same listener serves the row and its preview icon.
     */
    public final class PairHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView image1;
        public final ImageView image2;
        public final View preview;

        public PairHolder(View itemView) {
            super(itemView);
            image1 = itemView.findViewById(R.id.img_1);
            image2 = itemView.findViewById(R.id.img_2);
            preview = itemView.findViewById(R.id.img_preview);
            itemView.setOnClickListener(this);
            preview.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time, so the row opens the pair it shows now, even if
            // items moved after binding.
            int position = getAdapterPosition();
            // A tap on the preview icon reaches only the icon's listener, so comparing v with
            // preview tells the two actions apart.
            if (v == preview) {
                if (position != RecyclerView.NO_POSITION && activity != null) {
                    Intent intent = new Intent(activity, ActivityDoubleWallpaperDetail.class);
                    intent.putExtra("key.EXTRA_OBJC", array.get(position));
                    activity.startActivity(intent);
                }
            } else if (callback != null) {
                // NO_POSITION is -1, which onDownloadClick answers with "Select any wallpaper".
                callback.onDownloadClick(position);
            }
        }
    }
}
