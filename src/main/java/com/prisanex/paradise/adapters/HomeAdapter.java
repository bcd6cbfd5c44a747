/*
 * Binds the home feed, where each row's type_data is its view type. Carousel, slider and wallpaper
 * rows each get a new child adapter on every bind; nativeAdapter and innerAdapter keep only the
 * last one made. Taps end in openWallpaper, openCategory, openListing or openLink, which share the
 * activity set by the owner. The slider steps through banners by reposting runnable on handler,
 * and showNextBanner has to be called from that runnable. When a banner ad or native ad fails to
 * load, removeRows takes out every row of that type.
 */
package com.prisanex.paradise.adapters;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.prisanex.paradise.R;
import com.prisanex.paradise.activities.ActivityCategoryDetails;
import com.prisanex.paradise.activities.ActivityLiveWallpaperDetail;
import com.prisanex.paradise.activities.ActivityWallpaperDetail;
import com.prisanex.paradise.activities.ActivityWallpaperListing;
import com.prisanex.paradise.activities.MyApplication;
import com.prisanex.paradise.activities.ParallaxActivity;
import com.prisanex.paradise.models.Banner;
import com.prisanex.paradise.models.Category;
import com.prisanex.paradise.models.HomeClassParsing;
import com.prisanex.paradise.models.Wallpaper;

import java.util.ArrayList;
import java.util.List;

import ads.AdConfig;
import utils.AppUtils;

/**
 * The home feed: one row per HomeClassParsing, by its type_data. Wallpaper rows (InnerAdapter,
 * with "view all"), category carousels and the banner slider (NativeAdapter), a banner ad row, a
 * native ad row and the local advertise row. Ad rows whose ad does not load are taken out.
 */
public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The slider waits this many milliseconds, 4 seconds, between steps.
     */
    public static final long BANNER_DELAY = 4000L;

    /** The categories of the first row (the category carousel). */
    public ArrayList array;
    /** The banners the slider row shows. */
    public ArrayList upComingArray;
    /** Runs runnable (the slider's auto-scroll) while the feed is shown. */
    public Handler handler;
    public Runnable runnable;
    /** The rows (HomeClassParsing). */
    public ArrayList wallpaperList;
    public Activity activity;
    public AdConfig adConfig;
    public InnerAdapter innerAdapter;
    public NativeAdapter nativeAdapter;
    public RecyclerView bannerSlider;
    public int bannerPosition;
    public NativeAd nativeAd;
    public AdLoader nativeAdLoader;

    /** Opens a wallpaper of a wallpaper row. */
    public OnWallpaperClickListener itemListener = (wallpaper, position) -> openWallpaper(wallpaper, rowOf(wallpaper), position);
    /** "view all" of a wallpaper row; the row is the view's tag. */
    public View.OnClickListener clickListener = v -> openListing((HomeClassParsing) v.getTag());
    /** The banner ad rows' listener: a failed load takes those rows out. */
    public AdListener loadListener = new AdListener() {
        // This one listener is shared by all banner ad rows, so a single failed load removes every
        // TYPE_DATA_AD row.
        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            removeRows(HomeClassParsing.TYPE_DATA_AD);
        }
    };

    public static String bannerImageUrl(String image) {
        // For example, "b.png" becomes the base URL plus "/Wallpapers/assets/Banner/b.png", while
        // a value starting with "http" is returned as is.
        if (image != null && image.startsWith("http")) {
            return image;
        }
        return AppUtils.getBaseUrl() + "/Wallpapers/assets/Banner/" + image;
    }

    @Override
    public int getItemViewType(int position) {
        // Because type_data is used directly as the view type, onCreateViewHolder and
        // onBindViewHolder must switch on the same constants.
        return ((HomeClassParsing) wallpaperList.get(position)).type_data;
    }

    @Override
    public int getItemCount() {
        return wallpaperList == null ? 0 : wallpaperList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout;
        switch (viewType) {
            case HomeClassParsing.TYPE_DATA_COROUSAL:
            case HomeClassParsing.TYPE_QUOTES_DATA:
                layout = R.layout.list_item_carousal_category;
                break;
            case HomeClassParsing.TYPE_BANNER:
                layout = R.layout.list_item_banner;
                break;
            case HomeClassParsing.TYPE_DATA_AD:
                layout = R.layout.item_rectangle_banner;
                break;
            case HomeClassParsing.TYPE_NATIVE_AD:
                layout = R.layout.item_native_ads;
                break;
            case HomeClassParsing.ADVERTISE_TYPE:
                layout = R.layout.list_item_advertise_home;
                break;
            // Any type not listed above, which includes the wallpaper rows, gets the horizontal
            // wallpaper list layout.
            default:
                layout = R.layout.list_home_horizontal_list;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HomeClassParsing row = (HomeClassParsing) wallpaperList.get(position);
        View view = holder.itemView;
        switch (row.type_data) {
            case HomeClassParsing.TYPE_DATA_COROUSAL:
            case HomeClassParsing.TYPE_QUOTES_DATA: {
                ((TextView) view.findViewById(R.id.idtextName)).setText(row.getName());
                RecyclerView list = horizontalList(view, R.id.rvList);
                // The carousel shows the adapter's own array, while a quotes row shows the
                // categories carried by the row itself.
                nativeAdapter = new NativeAdapter(activity, row.type_data == HomeClassParsing.TYPE_DATA_COROUSAL ? array : row.getCategoryList());
                nativeAdapter.callback = (v, category, pos) -> openCategory(category);
                list.setAdapter(nativeAdapter);
                return;
            }
            case HomeClassParsing.TYPE_BANNER: {
                RecyclerView slider = horizontalList(view, R.id.vpRecyclerView);
                // attachToRecyclerView throws when a fling listener is already set, so a rebound
                // slider is not attached a second time.
                if (slider.getOnFlingListener() == null) {
                    new PagerSnapHelper().attachToRecyclerView(slider);
                }
                // The banners are copied into the shared upComingArray, which showNextBanner
                // relies on for its wrap-around count; that list must be non-null before this row
                // binds.
                upComingArray.clear();
                upComingArray.addAll(row.getBannerList());
                nativeAdapter = new NativeAdapter(activity, upComingArray);
                nativeAdapter.menuListener = v -> openBanner((Banner) v.getTag());
                slider.setAdapter(nativeAdapter);
                bannerSlider = slider;
                bannerPosition = 0;
                if (handler != null) {
                    // Pending steps are removed before posting, so rebinding the slider restarts
                    // one timer instead of stacking several.
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, BANNER_DELAY);
                }
                return;
            }
            case HomeClassParsing.TYPE_DATA_AD:
                loadBannerAd(view.findViewById(R.id.fl_adplaceholder));
                return;
            case HomeClassParsing.TYPE_NATIVE_AD:
                bindNativeAd(view);
                return;
            case HomeClassParsing.ADVERTISE_TYPE: {
                Banner localAd = row.getBanner_localAd();
                ImageView image = view.findViewById(R.id.img_banner);
                Glide.with(image).load(bannerImageUrl(localAd.getImage())).centerCrop().into(image);
                view.setOnClickListener(v -> openLink(localAd.getLink()));
                return;
            }
            default: {
                ((TextView) view.findViewById(R.id.idtextName)).setText(row.getName());
                View viewAll = view.findViewById(R.id.idviewAll);
                viewAll.setTag(row);
                viewAll.setOnClickListener(clickListener);
                RecyclerView list = horizontalList(view, R.id.rvList);
                innerAdapter = new InnerAdapter(activity, row.getWallpaperList(), itemListener);
                list.setAdapter(innerAdapter);
            }
        }
    }

    public RecyclerView horizontalList(View view, int id) {
        RecyclerView list = view.findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        return list;
    }

    /** AdapterCallback kind 24: the slider shows its next banner, then again after BANNER_DELAY. */
    public void showNextBanner() {
        // When there is no slider, handler or banner, nothing is reposted, and auto-scroll stops
        // until the slider row binds again.
        if (bannerSlider == null || handler == null || upComingArray == null || upComingArray.isEmpty()) {
            return;
        }
        // The index wraps: with 3 banners it goes 1, 2, 0, 1, and so on.
        bannerPosition = (bannerPosition + 1) % upComingArray.size();
        bannerSlider.smoothScrollToPosition(bannerPosition);
        handler.postDelayed(runnable, BANNER_DELAY);
    }

    /** The wallpaper row a wallpaper belongs to. */
    public List<Wallpaper> rowOf(Wallpaper wallpaper) {
        // The first row whose list contains the wallpaper, by equals, wins. If no row matches, an
        // empty list is returned.
        for (Object item : wallpaperList) {
            List<Wallpaper> list = ((HomeClassParsing) item).getWallpaperList();
            if (list != null && list.contains(wallpaper)) {
                return list;
            }
        }
        return new ArrayList<>();
    }

    /** Opens the detail screen that fits the wallpaper, as the wallpaper lists do. */
    public void openWallpaper(Wallpaper wallpaper, List<Wallpaper> list, int position) {
        Intent intent;
        Bundle bundle = new Bundle();
        // A wallpaper with movements opens the parallax screen even if it also has a video. Only
        // the still-image detail screen receives the row list, so the bundle stays empty for the
        // other two.
        if (!TextUtils.isEmpty(wallpaper.getMovementsString())) {
            intent = new Intent(activity, ParallaxActivity.class);
        } else if (TextUtils.isEmpty(wallpaper.vid_path)) {
            intent = new Intent(activity, ActivityWallpaperDetail.class);
            // The list is copied into an ArrayList because putSerializable needs a Serializable
            // object, and a List type does not promise that.
            bundle.putSerializable("key.ARRAY_LIST", new ArrayList<>(list));
        } else {
            intent = new Intent(activity, ActivityLiveWallpaperDetail.class);
        }
        intent.putExtra("POSITION_ID", position);
        intent.putExtra("key.BUNDLE", bundle);
        intent.putExtra("key.EXTRA_OBJC", wallpaper);
        MyApplication.instance.showInterstitialThenStart(activity, intent);
    }

    /** "view all": the row's filter in ActivityWallpaperListing. */
    public void openListing(HomeClassParsing row) {
        Intent intent = new Intent(activity, ActivityWallpaperListing.class);
        intent.putExtra("title", row.getName());
        intent.putExtra("filter", row.getFilter());
        // Unlike wallpapers and categories, the listing opens directly, with no interstitial
        // first.
        activity.startActivity(intent);
    }

    public void openCategory(Category category) {
        Intent intent = new Intent(activity, ActivityCategoryDetails.class);
        intent.putExtra("key.EXTRA_OBJC", category);
        MyApplication.instance.showInterstitialThenStart(activity, intent);
    }

    /** A banner opens its link, its category (type_id) or its wallpaper (type_id) from the feed. */
    public void openBanner(Banner banner) {
        if (!TextUtils.isEmpty(banner.getLink())) {
            openLink(banner.getLink());
        } else if ("category".equalsIgnoreCase(banner.getType())) {
            // The category built here carries only the id and name taken from the banner.
            Category category = new Category();
            category.category_id = banner.getTypeId();
            category.Name = banner.getTitle();
            openCategory(category);
        } else {
            // The search runs through all wallpaper rows and opens the first wallpaper whose
            // img_id equals the banner's type id. If none matches, the tap does nothing.
            for (Object item : wallpaperList) {
                List<Wallpaper> list = ((HomeClassParsing) item).getWallpaperList();
                for (int i = 0; list != null && i < list.size(); i++) {
                    if (TextUtils.equals(list.get(i).img_id, banner.getTypeId())) {
                        openWallpaper(list.get(i), list, i);
                        return;
                    }
                }
            }
        }
    }

    public void openLink(String link) {
        // A null or empty link is ignored, so no intent is built from an empty Uri.
        if (!TextUtils.isEmpty(link)) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        }
    }

    public void loadBannerAd(FrameLayout container) {
        // A container that already has a child holds this row's ad view, so a rebind does not load
        // the ad again.
        if (container.getChildCount() > 0) {
            return;
        }
        adConfig.load();
        String adId = AdConfig.prefs.getString("admob_rect_banner_id", "");
        // With no ad unit id the container is hidden, but the row stays in the list.
        if (TextUtils.isEmpty(adId)) {
            container.setVisibility(View.GONE);
            return;
        }
        AdView adView = new AdView(activity);
        adView.setAdUnitId(adId);
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adView.setAdListener(loadListener);
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /** The native row shows the home native ad once it is there; it is loaded on first bind. */
    public void bindNativeAd(View view) {
        // Until the ad arrives the view is hidden. The loader is created only once, so binds that
        // come before the ad arrives do not start a second request.
        View adView = view.findViewById(R.id.native_ad_view);
        if (nativeAd == null) {
            adView.setVisibility(View.GONE);
            adConfig.load();
            String adId = AdConfig.prefs.getString("admob_native_new_home_id", "");
            // With an empty ad unit id no loader is made, so native rows stay hidden but are not
            // removed.
            if (nativeAdLoader == null && !TextUtils.isEmpty(adId)) {
                nativeAdLoader = new AdLoader.Builder(activity, adId)
                        .forNativeAd(ad -> {
                            nativeAd = ad;
                            // On arrival every native row is rebound, and the nativeAd != null
                            // path then fills and shows it.
                            notifyRows(HomeClassParsing.TYPE_NATIVE_AD);
                        })
                        .withAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError error) {
                                removeRows(HomeClassParsing.TYPE_NATIVE_AD);
                            }
                        }).build();
                nativeAdLoader.loadAd(new AdRequest.Builder().build());
            }
            return;
        }
        ((TextView) view.findViewById(R.id.ad_headline)).setText(nativeAd.getHeadline());
        ((TextView) view.findViewById(R.id.ad_body)).setText(nativeAd.getBody());
        ((TextView) view.findViewById(R.id.ad_call_to_action)).setText(nativeAd.getCallToAction());
        adView.setVisibility(View.VISIBLE);
    }

    public void notifyRows(int type) {
        for (int i = 0; wallpaperList != null && i < wallpaperList.size(); i++) {
            if (((HomeClassParsing) wallpaperList.get(i)).type_data == type) {
                notifyItemChanged(i);
            }
        }
    }

    public void removeRows(int type) {
        // When wallpaperList is null the loop starts at -1 and does not run. Walking backwards
        // keeps the indices not yet checked valid after each removal.
        for (int i = wallpaperList == null ? -1 : wallpaperList.size() - 1; i >= 0; i--) {
            if (((HomeClassParsing) wallpaperList.get(i)).type_data == type) {
                wallpaperList.remove(i);
                notifyItemRemoved(i);
            }
        }
    }
}
