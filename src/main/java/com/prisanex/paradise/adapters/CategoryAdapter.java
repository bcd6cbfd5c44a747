/*
 * Turns a list of Category entries into a RecyclerView with three row kinds, chosen per entry by
 * getItemViewType, and binds each kind in onBindViewHolder. Rectangle banners are loaded into the
 * ad rows through loadBanner. A failed load removes every native-ad entry from items through
 * removeAdEntries, and the list animates the removals. Row views are looked up at bind time, so a
 * maintainer adding a view to a layout only needs to touch onBindViewHolder.
 */
package com.prisanex.paradise.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.prisanex.paradise.R;
import com.prisanex.paradise.models.Category;

import java.util.List;

import ads.AdConfig;
import utils.AppUtils;

/**
 * The categories page: one row per category (image, name, count). An entry with a link is the
 * advertise entry and opens that link; a native-ad entry shows a rectangle banner ad, and is
 * dropped when no ad loads.
 */
public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These values are the adapter's view types, so onCreateViewHolder picks the layout and
     * onBindViewHolder picks the binding from the same three numbers.
     */
    public static final int VIEW_ITEM = 0;
    public static final int VIEW_ADVERTISE = 1;
    public static final int VIEW_AD = 2;

    /** Click on a category row. */
    public interface OnItemClickListener {
        void onItemClick(View view, Category category, int position);
    }

    public Context context;
    /**
     * The owner's list, not a copy: removeAdEntries removes entries from it directly, so the
     * caller's list shrinks as well.
     */
    public List items;
    public OnItemClickListener onItemClickListener;
    /** The banner view that loads the native-ad entry's ad. */
    public BaseAdView adLoader;

    public CategoryAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    /** The address of a category's picture: as given when it is one, else on the server. */
    public static String imageUrl(Category category) {
        if (category.image_path != null && category.image_path.startsWith("http")) {
            return category.image_path;
        }
        return AppUtils.getBaseUrl() + "/Wallpapers/assets/Category/" + category.image_path;
    }

    @Override
    public int getItemViewType(int position) {
        Category category = (Category) items.get(position);
        // The native-ad test comes first, so a native-ad entry that also carries a link is still
        // shown as an ad. A null or empty link makes a plain category row.
        if (category.isNativeAd()) {
            return VIEW_AD;
        }
        return TextUtils.isEmpty(category.getLink()) ? VIEW_ITEM : VIEW_ADVERTISE;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int layout = viewType == VIEW_AD ? R.layout.item_rectangle_banner
                : viewType == VIEW_ADVERTISE ? R.layout.list_item_advertise : R.layout.item_category;
        // ViewHolder is abstract, so an empty anonymous subclass is enough here; no views are
        // cached in the holder.
        return new RecyclerView.ViewHolder(inflater.inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        Category category = (Category) items.get(position);
        switch (getItemViewType(position)) {
            case VIEW_AD:
                loadBanner(view.findViewById(R.id.fl_adplaceholder));
                return;
            case VIEW_ADVERTISE: {
                ImageView image = view.findViewById(R.id.img_banner);
                // Unlike plain rows, the advertise picture is loaded from image_path as given,
                // without the server prefix that imageUrl adds.
                Glide.with(image).load(category.image_path).centerCrop().into(image);
                view.setOnClickListener(v -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(category.getLink()));
                    // The context may not be an Activity, and NEW_TASK lets the browser intent
                    // start from any context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    v.getContext().startActivity(intent);
                });
                return;
            }
            default: {
                ImageView image = view.findViewById(R.id.category_image);
                Glide.with(image).load(imageUrl(category)).centerCrop().into(image);
                ((TextView) view.findViewById(R.id.category_name)).setText(category.Name);
                TextView count = view.findViewById(R.id.txt_category_count);
                // An empty string is set rather than skipping the call, so a recycled row does not
                // keep the previous category's count.
                count.setText(TextUtils.isEmpty(category.img_count) ? "" : category.img_count);
                view.setOnClickListener(v -> {
                    // The position is read at click time, not captured at bind, because
                    // removeAdEntries can shift rows after they were bound. NO_POSITION means the
                    // row is being removed.
                    int pos = holder.getAdapterPosition();
                    if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                        onItemClickListener.onItemClick(v, (Category) items.get(pos), pos);
                    }
                });
            }
        }
    }

    /** AdMob's rectangle banner id first, the Ad Manager one otherwise (as CategoryFragment chose). */
    public void loadBanner(FrameLayout container) {
        // A rebind of the row that already holds the current ad view does nothing, so scrolling
        // does not reload the ad. Only one ad view is tracked: binding into a different container
        // creates a new view, and the field then points to the new one.
        if (adLoader != null && adLoader.getParent() == container) {
            return;
        }
        // The config is loaded before AdConfig.prefs is read for the ad unit ids below.
        AdConfig.getInstance(context).load();
        String admobId = AdConfig.prefs.getString("admob_rect_banner_id", "");
        if (!TextUtils.isEmpty(admobId)) {
            AdView adView = new AdView(context);
            adView.setAdUnitId(admobId);
            adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            adLoader = adView;
        } else {
            AdManagerAdView adView = new AdManagerAdView(context);
            adView.setAdUnitId(AdConfig.prefs.getString("am_rect_banner", ""));
            adView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
            adLoader = adView;
        }
        // Any earlier ad view in a recycled container is cleared first, so the container holds
        // only the new banner.
        container.removeAllViews();
        container.addView(adLoader);
        // The listener is attached before loadAd, so a failure on this load is still caught. One
        // failure removes every native-ad entry, not just this row.
        adLoader.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                removeAdEntries();
            }
        });
        // An AdManagerAdView must be given an AdManagerAdRequest, so the request type follows the
        // view type chosen above.
        if (adLoader instanceof AdManagerAdView) {
            ((AdManagerAdView) adLoader).loadAd(new AdManagerAdRequest.Builder().build());
        } else {
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    public void removeAdEntries() {
        if (items == null) {
            return;
        }
        // The loop walks backwards so a removal does not shift the indices still to be checked.
        // For example, with ads at 2 and 5, index 5 is removed first and then 2, and both
        // notifications carry correct positions.
        for (int i = items.size() - 1; i >= 0; i--) {
            if (((Category) items.get(i)).isNativeAd()) {
                items.remove(i);
                notifyItemRemoved(i);
            }
        }
    }
}
