/*
 * Binds one mixed list in which each element is either a Banner or, by default, a Category.
 * getItemViewType picks the layout from the element's class, and onBindViewHolder casts by that
 * same type, so any element that is not a Banner must be a Category. Banner cells share one click
 * listener and carry their banner as the view tag. Category cells look up their position at click
 * time.
 */
package com.prisanex.paradise.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prisanex.paradise.R;
import com.prisanex.paradise.models.Banner;
import com.prisanex.paradise.models.Category;

import java.util.List;

/**
 * The cells of a home feed carousel: categories (the category rows) or banners (the slider row).
 * A category click goes to callback, a banner click to menuListener with the banner as the view's
 * tag.
 */
public class NativeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int VIEW_CATEGORY = 0;
    public static final int VIEW_BANNER = 1;

    public Activity activity;
    public List items;
    /**
     * May be null; category clicks are then ignored.
     */
    public CategoryAdapter.OnItemClickListener callback;
    public View.OnClickListener menuListener;
    /** Cleared with the listeners on teardown; these carousels hold no ad cell. */
    public Object adListener;

    public NativeAdapter(Activity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is not a Banner counts as a category cell and is cast to Category at bind,
        // so any other element type throws ClassCastException there.
        return items.get(position) instanceof Banner ? VIEW_BANNER : VIEW_CATEGORY;
    }

    @Override
    public int getItemCount() {
        // A null list shows no cells.
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == VIEW_BANNER ? R.layout.item_slider_wallpaper : R.layout.item_category_home;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        // RecyclerView.ViewHolder is abstract, hence the empty subclass; child views are found on
        // each bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        if (getItemViewType(position) == VIEW_BANNER) {
            Banner banner = (Banner) items.get(position);
            ImageView image = view.findViewById(R.id.img_banner);
            Glide.with(image).load(HomeAdapter.bannerImageUrl(banner.getImage())).centerCrop().into(image);
            ((TextView) view.findViewById(R.id.title)).setText(banner.getTitle());
            // The tag is how the one shared menuListener learns which banner was clicked.
            view.setTag(banner);
            view.setOnClickListener(menuListener);
            return;
        }
        Category category = (Category) items.get(position);
        ImageView image = view.findViewById(R.id.img_carousal);
        Glide.with(image).load(CategoryAdapter.imageUrl(category)).centerCrop().into(image);
        ((TextView) view.findViewById(R.id.txt_category_name)).setText(category.Name);
        view.setOnClickListener(v -> {
            // Read at click time rather than captured at bind, so the index stays right after
            // inserts or removals. Clicks are skipped while the cell has no adapter position.
            int pos = holder.getAdapterPosition();
            if (callback != null && pos != RecyclerView.NO_POSITION) {
                callback.onItemClick(v, (Category) items.get(pos), pos);
            }
        });
    }
}
