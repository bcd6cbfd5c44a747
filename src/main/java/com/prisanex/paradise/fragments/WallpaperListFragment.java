/*
 * Shows wallpapers in a paged grid with pull-to-refresh, a shimmer placeholder while loading,
 * error and empty panels, and native ad slots mixed into the list. loadWallpapers resets the
 * paging and ad state on page 1 and posts a WallpaperLoader to the main thread. handleResponse
 * takes a CallbackWallpaper and merges its posts into the shared wallpapers list, which can also
 * be filled from the list passed in the arguments. updateAdapter then adds native ad slots and a
 * -99 footer and tells the adapter what changed. Loading starts in onViewCreated, or under
 * MainActivity once setUserVisibleHint has marked it pending. onDestroyView nulls the views, so
 * the UI helpers need a live view.
 */
package com.prisanex.paradise.fragments;

import common.ListUtils;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.prisanex.paradise.R;
import com.prisanex.paradise.activities.ActivityWallpaperListing;
import com.prisanex.paradise.activities.MainActivity;
import com.prisanex.paradise.adapters.WallpaperAdapter;
import com.prisanex.paradise.callbacks.CallbackWallpaper;
import com.prisanex.paradise.models.Wallpaper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import ads.AdConfig;
import settings.DisplaySettings;
import utils.AppUtils;

public class WallpaperListFragment extends Fragment {

    public View rootView;
    public RecyclerView recyclerView;
    public WallpaperAdapter adapter;
    public ShimmerFrameLayout shimmerLayout;
    public SwipeRefreshLayout swipeRefreshLayout;
    public DisplaySettings displaySettings;
    public AdConfig adConfig;
    /**
     * Page number stored by showError when a load fails.
     */
    public int failedPage = 0;

    /**
     * Cancelled in onDestroyView, but only when it has been executed.
     */
    public Call<CallbackWallpaper> wallpaperCall = null;

    /**
     * Rows added during the current bind: the posts, any ad slots and the footer. It sets the
     * range passed to notifyItemRangeInserted.
     */
    public int insertedCount = 0;
    /**
     * Static, so every instance shares it. The -1 start makes the first updateAdapter pass read it
     * from the ad preferences.
     */
    public static int nativeAdFrequency = -1; // cache parsed value

    // data variable
    public String filterQuery;
    /**
     * Holds Wallpaper objects, native ad slots and the -99 loading footer. It is passed to the
     * adapter, and changes to it are reported through notify calls. joinImageIds casts every
     * element to Wallpaper.
     */
    public final ArrayList<Object> wallpapers = new ArrayList<>();
    public boolean loadInProgress;
    public boolean fetchInProgress;
    public boolean nativeAdsExhausted;
    public boolean nativeAdLoading;
    public boolean nativeAdsDisabled;
    /**
     * Set by setUserVisibleHint and used only in onViewCreated, and only when the host is
     * MainActivity.
     */
    public boolean loadPending;
    /**
     * The serializable "list" argument. It may be null if the argument is missing, which the check
     * in onViewCreated allows for.
     */
    public List initialList = new ArrayList<>();

    /**
     * Comma-joined ids from joinImageIds, reset to an empty string on every page-1 load.
     */
    public String imageIds = "";
    public int section = -1;
    public int page = 1;
    public boolean hasMore = false;
    public boolean showLoadingItem = false;
    /**
     * A response with exactly this many posts sets showLoadingItem, so updateAdapter adds a footer
     * row.
     */
    public final int pageSize =30;

    // Track previous adapter count to avoid full rebind on pagination
    public int adapterItemCount = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // Without arguments, the filter is an empty string and the section is -1.
        // setUserVisibleHint treats -1 as not ready to load.
        filterQuery = bundle != null ? bundle.getString("filter") : "";
        section = bundle != null ? bundle.getInt("section") : -1;
        if (bundle != null) {
            initialList = (List) bundle.getSerializable("list");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_wallpaper, container, false);
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // setLoadingState uses recyclerView, swipeRefreshLayout and shimmerLayout, so it has to
        // run before they are nulled below.
        setLoadingState(false);
        if (wallpaperCall != null && wallpaperCall.isExecuted()) {
            wallpaperCall.cancel();
        }
        shimmerLayout.stopShimmer();
        rootView = null;
        recyclerView = null;

        // The listeners and context are cleared before the reference is dropped, so the adapter no
        // longer points at the destroyed screen.
        if (adapter != null) {
            adapter.context = null;
            adapter.clickListener = null;
            adapter.itemListener = null;
        }
        adapter = null;

        swipeRefreshLayout = null;
        shimmerLayout = null;
        wallpaperCall = null;
        displaySettings = null;
        adConfig = null;
        filterQuery = null;
        imageIds = null;
        adLoader = null;
        nativeAd = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {}

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        displaySettings = new DisplaySettings(getActivity(), 1);
        adConfig = AdConfig.getInstance(getActivity());
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        shimmerLayout = rootView.findViewById(R.id.shimmer_view_container);
        View shimmerTwoColumns = rootView.findViewById(R.id.view_shimmer_2_columns);
        View shimmerThreeColumns = rootView.findViewById(R.id.view_shimmer_3_columns);
        // A column count of 3 shows the three-column shimmer. Any other count shows the two-column
        // one.
        if (displaySettings.getColumnCount().intValue() == 3) {
            shimmerThreeColumns.setVisibility(View.VISIBLE);
        } else {
            shimmerTwoColumns.setVisibility(View.VISIBLE);
        }
        recyclerView = rootView.findViewById(R.id.recyclerView);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), displaySettings.getColumnCount().intValue());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        if (displaySettings.isDarkTheme()) {
            recyclerView.setBackgroundColor(getResources().getColor(R.color.colorBackgroundDark));
        } else {
            recyclerView.setBackgroundColor(Color.WHITE);
        }
        // The same layoutManager is passed to the scroll listener and the span lookup, so both
        // work with the grid's column count.
        recyclerView.addOnScrollListener(new InfiniteScrollListener(this, layoutManager));
        layoutManager.setSpanSizeLookup(new FeatureSpanSizeLookup(this));
        swipeRefreshLayout.setOnRefreshListener(new FeatureActionListener(this));
        // Under MainActivity, loading waits until setUserVisibleHint(true) has set loadPending.
        // Other hosts show the list passed in the arguments or load page 1.
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            if (loadPending) {
                loadPending = false;
                loadWallpapers(1, true);
            }
        } else {
            List list = initialList;
            if (list != null && list.size() > 0) {
                // show the list handed over in the arguments instead of loading it
                imageIds = joinImageIds();
                // The argument list goes through handleResponse as a synthetic "ok" response, so
                // it takes the same path as a page 1 fetch.
                CallbackWallpaper callback = new CallbackWallpaper();
                callback.status = "ok";
                callback.posts = initialList;
                handleResponse(callback);
                // Posted 500 ms later, after the list has been bound.
                new Handler().postDelayed(new DelayedTask(this, 0), 500L);
            } else {
                loadWallpapers(1, true);
            }
        }
    }

    // Generic helper for img_ids
    public final String joinImageIds() {
        // Null elements, empty ids and the -99 footer are skipped, and the trailing comma is cut
        // off. For example, ids 101 and 102 plus the footer give "101,102". A list with no usable
        // ids gives "".
        StringBuilder sb = new StringBuilder();
        if (wallpapers == null) return sb.toString();
        for (int i = 0; i < wallpapers.size(); i++) {
            if (wallpapers.get(i) != null && !TextUtils.isEmpty(((Wallpaper) wallpapers.get(i)).img_id)
                    && !((Wallpaper) wallpapers.get(i)).img_id.equalsIgnoreCase("-99")) {
                sb.append(((Wallpaper) wallpapers.get(i)).img_id).append(",");
            }
        }
        String joined = sb.toString();
        if (!TextUtils.isEmpty(joined)) {
            joined = joined.substring(0, joined.length() - 1);
        }
        return joined;
    }

    public final void handleResponse(CallbackWallpaper resp) {
        // Any status other than "ok" removes the footer and shows the error panel for the current
        // page.
        if (resp.status.equals("ok")) {
            removeLoadingItem();
            // An ok answer without a posts list counts as an empty page.
            if (resp.posts == null) {
                resp.posts = new ArrayList<>();
            }

            // On page 1 the list is cleared first, so a refresh replaces the rows instead of
            // adding to them.
            if (page == 1) {
                wallpapers.clear();
            }
            wallpapers.addAll(resp.posts);

            imageIds = joinImageIds();

            insertedCount = resp.posts.size();
            wallpapers.size();

            // Only a full page of 30 posts sets showLoadingItem. A short page leaves the footer
            // off.
            if (resp.posts == null || pageSize != resp.posts.size()) {
                hasMore = true;
                showLoadingItem = false;
            } else {
                hasMore = false;
                showLoadingItem = true;
            }

            // An empty page skips updateAdapter: the adapter is only rebound and the loading state
            // cleared.
            if (page >= 1 && (resp.posts == null || resp.posts.size() == 0)) {
                if (adapter != null) adapter.notifyDataSetChanged();
                setLoadingState(false);
            } else {
                updateAdapter();
            }
            // Cleared only on the ok path. The error path leaves it set.
            fetchInProgress = false;
        } else {
            removeLoadingItem();
            showError(page);
        }

    }

    public final void updateAdapter() {
        if (wallpapers != null && wallpapers.size() > 0) {
            // The label lets the home-screen switch leave the ad step early. The footer and
            // adapter binding below still run.
            nativeAds:
            try {
                if (!nativeAdsExhausted) {
                    // With ads turned off, the exhausted flag stops ad insertion until the next
                    // page-1 reset.
                    if (!AppUtils.isAdsEnabled(getActivity())) {
                        nativeAdsExhausted = true;
                    } else if (hasNativeAdIds()) {
                        if (getActivity() != null && getActivity() instanceof MainActivity) {
                            AdConfig config = AdConfig.getInstance(getActivity());
                            config.load();
                            // native ads switched off on the home screen
                            if (AdConfig.prefs.getString("native_show_home", "").equalsIgnoreCase("0")) {
                                break nativeAds;
                            }
                        }

                        if (!nativeAdsDisabled) {
                            // Scanning resumes where the last pass stopped, so earlier pages are
                            // not checked again.
                            int start = nativeAdScanIndex;
                            if (nativeAdFrequency <= 0) {
                                try {
                                    adConfig.load();
                                    // The parsed frequency is static, so it is shared by every
                                    // instance. It is read again only while it is zero or less. A
                                    // parse failure leaves it at -1, and the next check turns that,
                                    // or a configured 0, into 12.
                                    nativeAdFrequency = Integer.parseInt(AdConfig.prefs.getString("native_ads_frequency_count", "12"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (nativeAdFrequency <= 0) {
                                    nativeAdFrequency = 12;
                                }
                            }

                            if (wallpapers.size() != 0) {
                                int i = start;
                                while (i < wallpapers.size()) {
                                    // Every multiple of the frequency except 0 gets a slot. The
                                    // insert position adds the number of slots already placed, to
                                    // make up for earlier inserts. With frequency 12 and 30 items,
                                    // slots go in at 12 and 25, the list grows to 32, and the scan
                                    // index ends at 32.
                                    if (i != 0 && i % nativeAdFrequency == 0) {
                                        try {
                                            Wallpaper nativeSlot = new Wallpaper();
                                            nativeSlot.setNative(true);
                                            wallpapers.add(i + nativeAdsInserted, nativeSlot);
                                            insertedCount++;
                                            nativeAdsInserted++;
                                            // At most six ad placeholders are added between resets
                                            // in loadWallpapers(1). After the sixth, the flag stops
                                            // every later pass.
                                            if (nativeAdsInserted == 6) {
                                                nativeAdsExhausted = true;
                                                i++;
                                                break;
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    i++;
                                }
                                // Saved so the next page continues the scan from this index.
                                nativeAdScanIndex = i;
                                // nativeAdsInserted counts every slot since the last reset. If a
                                // pass leaves it at 0, no slots are added until page 1 is loaded
                                // again. For example, 12 or fewer items at frequency 12 stop the
                                // scan at index 11.
                                if (nativeAdsInserted == 0) {
                                    nativeAdsExhausted = true;
                                }
                                wallpapers.size();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The footer is added after the ad slots, so it is always the last element, where
            // removeLoadingItem looks for it.
            if (this.showLoadingItem) {
                Wallpaper loadingFooter = new Wallpaper();
                loadingFooter.setImg_id("-99");
                wallpapers.add(loadingFooter);
                insertedCount++;
            }
            // The first bind creates the adapter over the shared list. After that, page 1 rebinds
            // everything and later pages only announce insertedCount rows starting at
            // adapterItemCount, the count the adapter last knew.
            if (adapter == null) {
                adapter = new WallpaperAdapter(getActivity(), wallpapers);
                adapterItemCount = wallpapers.size();
                recyclerView.setAdapter(adapter);
                adapter.clickListener = new FeatureActionListener(this);
            } else {
                if (page == 1) {
                    adapter.notifyDataSetChanged();
                } else {
                    // Example with frequency 12: after page 1 the adapter knows 33 rows. Removing
                    // the footer makes that 32. Page 2 then adds 30 posts, three slots and a
                    // footer, so 34 rows are reported from row 32 and the count becomes 66.
                    adapter.notifyItemRangeInserted(adapterItemCount, insertedCount);
                }
                adapterItemCount = wallpapers.size();
            }
        }

       setLoadingState(false);
        // Shown only when the list is empty here. The empty-page branch of handleResponse does not
        // reach this.
        if (wallpapers.size() == 0) {
            showNoItemMessage(true);
        }
    }

    /* ---------------- Native ad ---------------- */
    public final boolean hasNativeAdIds() {
        // The keys depend on the host: listing screens use AdConfig getters, MainActivity uses the
        // home keys, and other hosts use the generic keys. Either a non-empty AdMob id or a
        // non-empty Ad Manager id returns true. Any exception returns false.
        try {
            String admob = "", amId = "";
            if (getActivity() instanceof ActivityWallpaperListing) {
                admob = adConfig.getListingAdmobNativeId();
                amId = adConfig.getListingAdManagerNativeId();
            } else if (getActivity() instanceof MainActivity) {
                adConfig.load();
                admob = AdConfig.prefs.getString("admob_native_new_home_id", "");
                adConfig.load();
               amId = AdConfig.prefs.getString("am_native_home_new_id", "");
            } else {
                adConfig.load();
                 admob = AdConfig.prefs.getString("admob_native_new_id", "");
                 adConfig.load();
                 amId = AdConfig.prefs.getString("am_native_new_id", "");
            }
            return !TextUtils.isEmpty(admob) || !TextUtils.isEmpty(amId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public NativeAd nativeAd = null;

    public final void loadNativeAdWithOptions() {
        // Returns early if the host is gone or finishing, ads are off, or native ads are switched
        // off on the home screen.
        if (getActivity() == null || getActivity().isFinishing()) return;

        if (!AppUtils.isAdsEnabled(getActivity())) {
            return;
        }

        if (getActivity() instanceof MainActivity) {
            AdConfig config = AdConfig.getInstance(getActivity());
            config.load();
            if (AdConfig.prefs.getString("native_show_home", "").equalsIgnoreCase("0")) {
                return;
            }
        }

        // Returns only when an ad is already held and a load is marked as running.
        if (nativeAd != null && nativeAdLoading) {
            return;
        }

        String admob = "";
        if (getActivity() instanceof ActivityWallpaperListing) {
            admob = adConfig.getListingAdmobNativeId();
        } else if (getActivity() instanceof MainActivity) {
            adConfig.load();
            admob = AdConfig.prefs.getString("admob_native_new_home_id", "");
        } else {
            adConfig.load();
            admob = AdConfig.prefs.getString("admob_native_new_id", "");
        }

        // An empty AdMob id falls back to the Ad Manager id. If that is empty too, no request is
        // made.
        if (TextUtils.isEmpty(admob)) {
            loadAdManagerNativeAd();
            return;
        }

        // Video in native ads starts with sound on.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        // Set before the request is built. loadWallpapers(1) clears it again.
        nativeAdLoading = true;
        adLoader = new AdLoader.Builder(getActivity(), admob)
                .forNativeAd(new NativeAdListener(this))
                .withAdListener(new FeatureAdListener(this, 1))
                .withNativeAdOptions(adOptions).build();

        AdRequest request = new AdRequest.Builder().build();
        adLoader.loadAd(request);
    }

    public final void loadAdManagerNativeAd() {
        if (!AppUtils.isAdsEnabled(getActivity())) {
            return;
        }

        // Picks the Ad Manager id by host, with the same host choice as loadNativeAdWithOptions,
        // and sends an AdManagerAdRequest instead of an AdRequest.
        String admob = "";
        if (getActivity() instanceof ActivityWallpaperListing) {
            admob = adConfig.getListingAdManagerNativeId();
        } else if (getActivity() instanceof MainActivity) {
            adConfig.load();
            admob = AdConfig.prefs.getString("am_native_home_new_id", "");
        } else {
            adConfig.load();
            admob = AdConfig.prefs.getString("am_native_new_id", "");
        }
        if (TextUtils.isEmpty(admob)) return;

        adLoader = new AdLoader.Builder(getActivity(), admob)
                .forNativeAd(new FeatureNativeAdListener(this))
                .withAdListener(new FeatureAdListener(this, 0)).build();

        adLoader.loadAd(new AdManagerAdRequest.Builder().build());
    }

    public AdLoader adLoader;

    /**
     * List position where the next ad scan starts. It is reset to 0 on page 1.
     */
    public int nativeAdScanIndex = 0;
    /**
     * Ad slots added since the last page-1 load, capped at six. Insert positions are offset by
     * this count.
     */
    public int nativeAdsInserted = 0;

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // A section of -1, or a view not created yet, only marks the load as pending.
            // Otherwise page 1 is loaded when nothing is loaded and no load is running.
            if (section == -1 || rootView == null) {
                // The load is only marked pending here. Under MainActivity, onViewCreated runs it
                // once the view exists.
                loadPending = true;
            }
            // Page 1 is loaded only when the view exists, no load is running, the list is empty
            // and the section is set.
            if (rootView != null && !this.loadInProgress && (this.wallpapers == null || this.wallpapers.size() == 0)) {
                if (this.section != -1) {
                    loadWallpapers(1, true);
                }
            }
        }
    }

    public final void loadWallpapers(int requestedPage, boolean refreshing) {
        // Page 1 resets all paging, adapter-count and ad-scan state, so the next updateAdapter
        // starts fresh and rebinds everything.
        if (requestedPage == 1) {
            this.imageIds = "";
            this.page = 1;
            this.fetchInProgress = true;
            this.hasMore = false;
            this.showLoadingItem = true;
            this.adapterItemCount = 0;
            insertedCount = 0;
            nativeAdsExhausted = false;
            this.nativeAdScanIndex = 0;
            this.nativeAdsInserted = 0;
            this.nativeAdLoading = false;
        }
        // Both panels are hidden and the list is shown again before the new request.
        showFailedMessage("", false);
        showNoItemMessage(false);

        // Only page 1 goes through the shimmer and refresh state. Later pages rely on the footer
        // row.
        if (requestedPage == 1) {
            setLoadingState(true);
        }
        this.loadInProgress = true;
        this.fetchInProgress = true;


        // Posted with no delay, so it runs on the main thread after the current message.
        new Handler(Looper.getMainLooper()).postDelayed(new WallpaperLoader(this, refreshing, 1), 0);
    }

    /* ---------------- Loading more ---------------- */
    public final void removeLoadingItem() {
        if (wallpapers != null && wallpapers.size() > 0) {
            // Only a last element with the -99 id, found through ListUtils.getFromEnd, is treated
            // as the footer and removed.
            if (!TextUtils.isEmpty(((Wallpaper) ListUtils.getFromEnd(wallpapers, 1)).getImg_id()) && (((Wallpaper) ListUtils.getFromEnd(wallpapers, 1)).getImg_id().equalsIgnoreCase("-99"))) {
                wallpapers.remove(wallpapers.size() - 1);
                insertedCount--;
                if (adapter != null) {
                    // The removed row's index equals the new size. adapterItemCount is lowered to
                    // keep it equal to the adapter's row count before the next range insert.
                    adapter.notifyItemRemoved(wallpapers.size());
                    adapterItemCount--;
                }
            }
        }
    }

    /* ---------------- Error ---------------- */
    public final void showError(int failedPage) {
        try {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            // The failed page is kept before the panel is shown.
            this.failedPage = failedPage;

            setLoadingState(false);
            // The message depends on whether the network is available.
            if (AppUtils.isNetworkAvailable(getActivity())) {
                showFailedMessage(getResources().getString(R.string.snack_bar_error), true);
            } else {
                showFailedMessage(getResources().getString(R.string.failed_text), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /* ---------------- Small helpers ---------------- */
    public final void showFailedMessage(String text, boolean show) {
        View failedView = rootView.findViewById(R.id.lyt_failed);
        ((TextView) (rootView.findViewById(R.id.failed_message))).setText(text);
        if (show) {
            recyclerView.setVisibility(View.GONE);
            failedView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            failedView.setVisibility(View.GONE);
        }
        // The retry listener is set again on every call, whether the panel is shown or hidden.
        rootView.findViewById(R.id.failed_retry).setOnClickListener(new ClickDispatcher(this, 2));
    }

    public final void showNoItemMessage(boolean show) {
        View noItemView = rootView.findViewById(R.id.lyt_no_item);
        ((TextView) (rootView.findViewById(R.id.no_item_message))).setText(R.string.msg_no_item);
        if (show) {
            recyclerView.setVisibility(View.GONE);
            noItemView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            noItemView.setVisibility(View.GONE);
        }
    }

    public final void setLoadingState(final boolean loading) {
        if (!loading) {
            // Ending the loading state stops the refresh spinner and hides the shimmer. These
            // views must not be null yet.
            recyclerView.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setRefreshing(loading);
            shimmerLayout.setVisibility(View.GONE);
            shimmerLayout.stopShimmer();
        } else {
            // Starting the loading state posts a WallpaperLoader to the refresh layout instead of
            // changing the views directly.
            swipeRefreshLayout.post(new WallpaperLoader(this, loading, 0));
        }
    }
}
