/*
 * Runs the wallpaper search screen: a query box with recent-search suggestions, a paged result
 * grid, and native ads mixed into the results. A query, typed or passed in the "tags" extra, is
 * handed to a SearchRunnable posted on the main thread, and updateResults then works on the shared
 * wallpapers list, inserting native-ad placeholders and a "-99" load-more footer before telling
 * the adapter what changed. The paging fields and the counters insertStart, newItemCount,
 * adScanPosition and nativeAdCount carry state from one page to the next; search(1) resets them
 * for a new query. handleSearchFailure, removeLoadMoreFooter and joinImageIds are static helpers
 * acting on a given activity.
 */
package com.prisanex.paradise.activities;

import app.theme.Dispatcher;

import ads.AdConfig;

import utils.AppUtils;

import common.ListUtils;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.prisanex.paradise.R;
import com.prisanex.paradise.adapters.SuggestionAdapter;
import com.prisanex.paradise.adapters.WallpaperAdapter;
import com.prisanex.paradise.models.Wallpaper;

import java.util.ArrayList;
import java.util.Collections;

import retrofit2.Call;

import ui.MessageBar;

import input.SearchTouchListener;
import input.SearchTextWatcher;

import listeners.AdLoadListener;
import listeners.EditorActionListener;
import listeners.NativeAdCallback;
import listeners.NativeAdLoadedListener;
import listeners.ScrollListener;
import listeners.SearchActionClickListener;
import listeners.SearchClickListener;
import listeners.SearchRunnable;
import listeners.SpanLookupListener;

public class ActivitySearch extends BaseActivity {

    public EditText etSearch;
    public RecyclerView recyclerView;
    public WallpaperAdapter wallpaperAdapter;
    public SuggestionAdapter suggestionAdapter;
    public LinearLayout lytSuggestion;
    public ImageView btnClear;
    public Call searchCall;
    public ShimmerFrameLayout shimmerLayout;
    public RelativeLayout viewShimmerWallpaper, viewShimmerCategory;
    /**
     * Rows added since the adapter was last told; updateResults adds one per ad placeholder and
     * per footer and passes the total to notifyItemRangeInserted.
     */
    public int newItemCount = 0;
    public String searchTags = "";
    public final ArrayList wallpapers = new ArrayList<>();
    public Dispatcher prefsHelper;
    public AdConfig adConfig;
    public CoordinatorLayout coordinatorLayout;
    public boolean bannerShown, isLoading;

    /**
     * search(1) resets pageCursor to "" and page to 1 for each new query.
     */
    public String pageCursor = "";
    public int page = 1;

    public final SearchTextWatcher textWatcher = new SearchTextWatcher(
            this, 1
    );

    public boolean isLastPage = false, hasMorePages = false;

    public final int pageLimit = 30;
    /**
     * Size of wallpapers the adapter last knew; a later page's inserted range starts at this
     * position.
     */
    public int insertStart = 0;
    public boolean videoAdRequested, skipNativeAds;
    public AdLoader adLoader;

    /**
     * Static, so the parsed ad spacing is shared by every instance and outlives this screen; -1
     * means it has not been read yet.
     */
    public static int nativeAdFrequency = -1;
    /**
     * Once true, updateResults inserts no more ad placeholders until search(1) clears it.
     */
    public boolean adInsertionDone;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppUtils.applyAppearance(this);

        adConfig = AdConfig.getInstance(this);

        prefsHelper = new Dispatcher(this, 1);
        if (prefsHelper.isDarkTheme()) {
            AppUtils.applyDarkTheme(this);
        } else {
            AppUtils.applyLightTheme(this);
        }

        setContentView(R.layout.activity_search);
        AppUtils.setupEdgeToEdge(this);

        coordinatorLayout = findViewById(R.id.coordinatorLayout);
        viewShimmerWallpaper = findViewById(R.id.view_shimmer_wallpaper);
        viewShimmerCategory = findViewById(R.id.view_shimmer_category);
        recyclerView = findViewById(R.id.recycler_view_wallpaper);
        RecyclerView recycler_suggestion = findViewById(R.id.recycler_view_suggestion);
        lytSuggestion = findViewById(R.id.lyt_suggestion);
        etSearch = findViewById(R.id.et_search);
        btnClear = findViewById(R.id.bt_clear);
        btnClear.setVisibility(View.INVISIBLE);
        shimmerLayout = findViewById(R.id.shimmer_view_container);

        etSearch.addTextChangedListener(textWatcher);

        // Opened with a "tags" extra, the screen searches that text at once with the keyboard and
        // suggestions hidden; opened without it, the box takes focus and only the shimmer is
        // turned off.
        if (getIntent().hasExtra("tags")) {
            String tags = getIntent().getStringExtra("tags");
            searchTags = tags;
            hideKeyboard();
            lytSuggestion.setVisibility(View.GONE);
            showFailedState("", false);
            showNoItem(false);
            etSearch.setText(tags);

            String query = etSearch.getText().toString().trim();
            if (!query.equals("")) {
                showShimmer(true);
                isLoading = true;
                // A zero-delay post still queues the runnable behind the current message, so it
                // runs only after onCreate has finished setting up the grid and adapter below.
                new Handler(Looper.getMainLooper()).postDelayed(
                        new SearchRunnable(this, query, 0), 0
                );
            } else {
                MessageBar
                        .make(
                                coordinatorLayout, getString(R.string.msg_search_input)
                        )
                        .show();
                showShimmer(false);
            }

        } else {
            etSearch.requestFocus();
            showShimmer(false);
        }


        recycler_suggestion.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycler_suggestion.setHasFixedSize(true);

        SuggestionAdapter adapter = new SuggestionAdapter();
        // Recent searches are read from the private "PREF_RECENT_SEARCH" preferences file.
        adapter.prefs = getSharedPreferences("PREF_RECENT_SEARCH", Context.MODE_PRIVATE);
        adapter.items = adapter.loadRecentSearches();
        Collections.reverse(adapter.items);
        suggestionAdapter = adapter;
        recycler_suggestion.setAdapter(adapter);

        // reload the recent searches, newest first
        suggestionAdapter.items = suggestionAdapter.loadRecentSearches();
        Collections.reverse(suggestionAdapter.items);
        suggestionAdapter.notifyDataSetChanged();
        lytSuggestion.setVisibility(View.VISIBLE);

        suggestionAdapter.clickListener = new SearchClickListener(this, 0);

        btnClear.setOnClickListener(new SearchActionClickListener(this, 0));

        etSearch.setOnTouchListener(new SearchTouchListener(this, 1));

        recyclerView.setVisibility(View.VISIBLE);
        viewShimmerWallpaper.setVisibility(View.VISIBLE);
        viewShimmerCategory.setVisibility(View.GONE);

        // The result grid uses the saved column count and reports each scroll to a ScrollListener
        // holding this layout manager.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, prefsHelper.getWallpaperColumns());
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);

        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.addOnScrollListener(new ScrollListener(this, gridLayoutManager));

        gridLayoutManager.setSpanSizeLookup(new SpanLookupListener(this));

        // The adapter wraps the same wallpapers list that updateResults later edits in place.
        wallpaperAdapter = new WallpaperAdapter(this, wallpapers);
        recyclerView.setAdapter(wallpaperAdapter);

        wallpaperAdapter.clickListener = new SearchClickListener(this, 1);

        etSearch.setOnEditorActionListener(new EditorActionListener(this));

        View shimmerTwoColumns = findViewById(R.id.view_shimmer_2_columns);
        View shimmerThreeColumns = findViewById(R.id.view_shimmer_3_columns);
        if (prefsHelper.getWallpaperColumns() == 3) {
            shimmerThreeColumns.setVisibility(View.VISIBLE);
        } else {
            shimmerTwoColumns.setVisibility(View.VISIBLE);
        }
        ImageView img_back = findViewById(R.id.img_arrow);
        img_back.setOnClickListener(new ScreenButtonClickListener(this, 6));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        adLoader = null;
        // The held native ad is destroyed here; the static nativeAdFrequency keeps its value for
        // the next instance.
        if (nativeAd != null) {
            nativeAd.destroy();
        }

        etSearch = null;
        recyclerView = null;

        // Each listener was built with this activity, so they are cleared before the adapter
        // reference is dropped.
        if (wallpaperAdapter != null) {
            wallpaperAdapter.contextListener = null;
            wallpaperAdapter.clickListener = null;
            wallpaperAdapter.footerListener = null;
        }
        wallpaperAdapter = null;

        if (suggestionAdapter != null) {
            suggestionAdapter.prefs = null;
            suggestionAdapter.clickListener = null;
        }
        suggestionAdapter = null;

        lytSuggestion = null;
        btnClear = null;
        shimmerLayout = null;
        viewShimmerWallpaper = null;
        viewShimmerCategory = null;

        searchTags = null;

        prefsHelper = null;
        adConfig = null;
        coordinatorLayout = null;
        pageCursor = null;

        if (wallpapers != null) {
            wallpapers.clear();
        }
    }

    @Override
    public final void onBackPressed() {
        // With a "tags" extra back always leaves; otherwise the first press clears a non-empty
        // query and only a press on an empty box leaves the screen.
        if (getIntent().hasExtra("tags")) {
            super.onBackPressed();
        } else {
            if (etSearch.length() > 0) {
                etSearch.setText("");
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The home arrow goes through onBackPressed, so it follows the same clearing rule.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Does nothing when no view has focus, since there is no window token to hide the keyboard
     * from.
     */
    public final void hideKeyboard() {
        View view = this.getCurrentFocus();

        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Returns early when finishing, offline, or when an ad is already held and a video request was
     * made. An empty video ad id falls back to loadNativeAd; otherwise it requests a native ad
     * whose video starts with sound.
     */
    public final void loadVideoNativeAd() {

        if (isFinishing()) return;

        if (!AppUtils.hasInternet(this)) {
            return;
        }

        if (nativeAd != null && videoAdRequested) {
            return;
        }

        String videoId = adConfig.getVideoAdId();

        if (TextUtils.isEmpty(videoId)) {
            loadNativeAd();
            return;
        }

        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(false)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        // The flag is set before loading, so once an ad is held a further call returns at the
        // guard above.
        videoAdRequested = true;

        AdLoader.Builder builder = new AdLoader.Builder(this, videoId);
        adLoader = builder.forNativeAd(new NativeAdLoadedListener(this))
                .withAdListener(new AdLoadListener(this, 0))
                .withNativeAdOptions(adOptions)
                .build();

        AdRequest adRequest = new AdRequest.Builder().build();
        adLoader.loadAd(adRequest);
    }

    public NativeAd nativeAd = null;
    public int nativeAdCount, adScanPosition = 0;

    /**
     * Requests one native ad with the configured id through an Ad Manager request; nothing happens
     * offline or when the id is empty. It sets no video options and leaves videoAdRequested
     * unchanged.
     */
    public final void loadNativeAd() {

        if (!AppUtils.hasInternet(this)) {
            return;
        }

        String adId = adConfig.getNativeAdId();

        if (TextUtils.isEmpty(adId)) {
            return;
        }

        adLoader = new AdLoader.Builder(this, adId)
                .forNativeAd(new NativeAdCallback(this))
                .withAdListener(new AdLoadListener(this, 1))
                .build();
        adLoader.loadAd(new AdManagerAdRequest.Builder().build());
    }

    /**
     * actionType 1 starts a new query: scroll to the top, page 1 with an empty cursor, more pages
     * expected, and all ad counters zeroed so placeholders are placed afresh. Other values keep
     * that state and skip the shimmer, as for a following page. Either way an empty trimmed query
     * shows the input message instead of searching.
     */
    public final void search(int actionType) {

        if (actionType == 1) {

            if (recyclerView != null) recyclerView.scrollToPosition(0);

            pageCursor = "";
            page = 1;
            isLoading = true;
            isLastPage = false;
            hasMorePages = true;

            insertStart = 0;
            adInsertionDone = false;
            adScanPosition = 0;
            nativeAdCount = 0;
            videoAdRequested = false;
        }

        lytSuggestion.setVisibility(View.GONE);
        showFailedState("", false);
        showNoItem(false);

        String query = etSearch.getText().toString().trim();
        if (!query.equals("")) {

            if (actionType == 1) {
                showShimmer(true);
            }

            isLoading = true;

            new Handler(Looper.getMainLooper()).postDelayed(
                    new SearchRunnable(this, query, 1), 0
            );
        } else {
            MessageBar
                    .make(
                            coordinatorLayout, getString(R.string.msg_search_input)
                    )
                    .show();
            showShimmer(false);
        }
    }

    /**
     * The message is written even when hiding, the grid and failure layout swap visibility, and
     * the retry listener is bound again on every call.
     */
    public final void showFailedState(String message, boolean show) {

        View lyt_failed = findViewById(R.id.lyt_failed);

        ((TextView) findViewById(R.id.failed_message)).setText(message);

        if (show) {
            recyclerView.setVisibility(View.GONE);
            lyt_failed.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            lyt_failed.setVisibility(View.GONE);
        }

        findViewById(R.id.failed_retry).setOnClickListener(new SearchActionClickListener(this, 1));
    }

    /**
     * The no-result text is set on each call whether the layout is shown or hidden.
     */
    public final void showNoItem(boolean show) {

        View lyt_no_item = findViewById(R.id.lyt_no_item);

        ((TextView) findViewById(R.id.no_item_message)).setText(R.string.no_search_wallpaper_found);

        if (show) {
            recyclerView.setVisibility(View.GONE);
            lyt_no_item.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            lyt_no_item.setVisibility(View.GONE);
        }

    }

    public final void showShimmer(boolean show) {

        // shimmerLayout is null after onDestroy, so a late call does nothing.
        if (shimmerLayout == null) return;

        if (!show) {
            shimmerLayout.setVisibility(View.GONE);
            shimmerLayout.stopShimmer();
        } else {
            shimmerLayout.setVisibility(View.VISIBLE);
            shimmerLayout.startShimmer();
        }
    }

    /**
     * Expects the current results to be in wallpapers already. A non-empty list gets ad
     * placeholders unless insertion is done, offline, without ad ids or skipNativeAds is set. It
     * then gets the banner once and the footer when hasMorePages, and the adapter is created or
     * notified. An empty list ends in the no-result state.
     */
    public static void updateResults(final ActivitySearch activity) {

        ArrayList wallpapers = activity.wallpapers;

        if (wallpapers != null && wallpapers.size() > 0) {

            if (!activity.adInsertionDone) {

                try {
                    if (!AppUtils.hasInternet(activity)) {
                        // Offline, insertion is switched off for the rest of this query rather
                        // than retried on the next page.
                        activity.adInsertionDone = true;
                    } else {

                        String videoAdId = activity.adConfig.getVideoAdId();
                        String nativeAdId = activity.adConfig.getNativeAdId();

                        if (!TextUtils.isEmpty(videoAdId)
                                || !TextUtils.isEmpty(nativeAdId)) {

                            if (!activity.skipNativeAds) {

                                int j = activity.adScanPosition;
                                // The frequency comes from "native_ads_frequency_count", with "12"
                                // as the default. Zero or a negative value, including the initial
                                // -1 left by a failed parse, becomes 9.
                                int placementToLoad = nativeAdFrequency;
                                if (placementToLoad <= 0) {
                                    try {
                                        activity.adConfig.refresh();
                                        placementToLoad = nativeAdFrequency = Integer.parseInt(AdConfig.prefs.getString("native_ads_frequency_count", "12"));
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }

                                    if (placementToLoad <= 0) {
                                        placementToLoad = nativeAdFrequency = 9;
                                    }
                                }

                                // Worked case, frequency 12 and a first page of 30 results: j
                                // reaches 12 and a placeholder goes in at index 12, so the list
                                // grows to 31. At j = 24 the second goes in at 1 + 24 = 25,
                                // leaving 12 results between them. The loop stops at j = 32, which
                                // is saved as adScanPosition so the next page resumes there.
                                if (wallpapers.size() != 0) {

                                    // a native ad placeholder goes in at every multiple of the frequency, six at most
                                    for (; j < wallpapers.size(); j++) {

                                        if (j != 0 && j % placementToLoad == 0) {

                                            try {
                                                Wallpaper nativeSlot = new Wallpaper();
                                                nativeSlot.setNative(true);
                                                // Adding nativeAdCount to j moves each insert past
                                                // the placeholders already in the list.
                                                wallpapers.add(activity.nativeAdCount + j, nativeSlot);
                                                activity.newItemCount++;
                                                activity.nativeAdCount++;
                                                // After the sixth placeholder insertion stops for
                                                // this query; j is advanced here because break skips
                                                // the loop's own increment.
                                                if (activity.nativeAdCount == 6) {
                                                    activity.adInsertionDone = true;
                                                    j++;
                                                    break;
                                                }
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                        }
                                    }
                                    activity.adScanPosition = j;
                                    // A scan that found no slot, such as a first page of 12 or
                                    // fewer results at frequency 12, switches insertion off for
                                    // the rest of this query.
                                    if (activity.nativeAdCount == 0) {
                                        activity.adInsertionDone = true;
                                    }
                                    int newSize = wallpapers.size();
                                }
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            // bannerShown is never reset by search, so the banner is shown at most once per
            // activity.
            if (!activity.isFinishing() && !activity.bannerShown) {
                activity.bannerShown = true;
                FrameLayout layout_native_banner = activity.findViewById(R.id.frame_banner_Ad);
                activity.showBannerAd(layout_native_banner);
            }


            if (activity.hasMorePages) {

                // "-99" marks the load-more footer item
                Wallpaper loadMoreFooter = new Wallpaper();
                loadMoreFooter.setImg_id("-99");

                wallpapers.add(loadMoreFooter);

                activity.newItemCount++;
            }


            // The first page creates the adapter. Later calls refresh everything on page 1 and
            // otherwise insert only newItemCount items starting at insertStart, the count the
            // adapter last knew.
            if (activity.wallpaperAdapter == null) {

                activity.wallpaperAdapter = new WallpaperAdapter(activity, wallpapers);
                activity.insertStart = wallpapers.size();

                activity.recyclerView.setAdapter(activity.wallpaperAdapter);

                activity.wallpaperAdapter.clickListener = new SearchClickListener(activity, 2);
            } else {

                if (activity.page == 1) {
                    activity.wallpaperAdapter.notifyDataSetChanged();
                } else {
                    // For example, with insertStart 31 and newItemCount 31 the adapter is told of
                    // 31 new rows at positions 31 to 61.
                    activity.wallpaperAdapter.notifyItemRangeInserted(activity.insertStart, activity.newItemCount);
                }
                activity.insertStart = wallpapers.size();
            }
        }
        activity.showShimmer(false);
        // Both an empty list and one left empty after the branch above end in the no-result
        // layout.
        if (wallpapers.size() == 0) {
            activity.showNoItem(true);
        }
    }

    /**
     * Does nothing when finishing. Otherwise it refreshes the adapter and hides the shimmer. With
     * a connection the failure shows as no results, and without one the failed layout with its
     * retry button appears. Exceptions, a null adapter among them, are printed.
     */
    public static void handleSearchFailure(final ActivitySearch activity) {
        if (activity.isFinishing()) return;
        try {
            activity.wallpaperAdapter.notifyDataSetChanged();
            activity.showShimmer(false);

            if (AppUtils.isConnected(activity)) {
                activity.showNoItem(true);
            } else {
                activity.showFailedState(activity.getString(R.string.failed_text), true);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The last element is removed only when ListUtils.getItem(wallpapers, 1) carries the footer id
     * "-99". newItemCount and insertStart are reduced to match, and the adapter is told.
     */
    public static void removeLoadMoreFooter(final ActivitySearch activity) {
        ArrayList wallpapers = activity.wallpapers;
        if (wallpapers != null && wallpapers.size() > 0) {
            if (!TextUtils.isEmpty(((Wallpaper) ListUtils.getItem(wallpapers, 1)).getImg_id()) && ((Wallpaper) ListUtils.getItem(wallpapers, 1)).getImg_id().equalsIgnoreCase("-99")) {
                wallpapers.remove(wallpapers.size() - 1);
                activity.newItemCount--;
                // The position passed is the size after removal, which is the index the footer
                // held; with 31 items the footer at 30 is removed and position 30 reported.
                activity.wallpaperAdapter.notifyItemRemoved(wallpapers.size());
                activity.insertStart--;
            }
        }
    }

    /**
     * Joins the non-empty ids of all non-null items except the "-99" footer with commas, then
     * drops the trailing comma; ids "5", "-99", "7" give "5,7". An empty or fully skipped list
     * gives an empty string.
     */
    public static String joinImageIds(final ActivitySearch activity) {

        StringBuffer stringBuffer = new StringBuffer();
        ArrayList wallpapers = activity.wallpapers;

        if (wallpapers != null) {
            for (int y = 0; y < wallpapers.size(); y++) {

                if (wallpapers.get(y) != null && !TextUtils.isEmpty(((Wallpaper) wallpapers.get(y)).img_id) && !((Wallpaper) wallpapers.get(y)).img_id.equalsIgnoreCase("-99")) {
                    stringBuffer.append(((Wallpaper) wallpapers.get(y)).img_id).append(",");
                }
            }
        }

        String ids_Join = stringBuffer.toString();
        if (!TextUtils.isEmpty(ids_Join)) {
            ids_Join = ids_Join.substring(0, ids_Join.length() - 1);
        }

        return ids_Join;
    }
}
