/*
 * Shows one category's wallpapers in a grid and pages through them. loadWallpapers cancels any
 * request in flight, records the page it asks for and calls the API. Its answer goes to showPage,
 * which appends the posts, clearing first for page 1, and adds a "-99" footer entry when the page
 * is full. The scroll listener, swipe refresh, sort dialog and retry button all go back through
 * loadWallpapers. The shared fields page, loading and hasMore decide which page is asked for next.
 * The footer fills a whole grid row and is stripped before each new page is added and before the
 * list is handed to a detail screen.
 */
package com.prisanex.paradise.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.prisanex.paradise.R;
import com.prisanex.paradise.adapters.WallpaperAdapter;
import com.prisanex.paradise.callbacks.CallbackWallpaper;
import com.prisanex.paradise.models.Category;
import com.prisanex.paradise.models.Wallpaper;

import java.util.ArrayList;
import java.util.List;

import api.ApiClient;
import app.theme.Dispatcher;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.AppUtils;

/**
 * The wallpapers of one category (the intent's "key.EXTRA_OBJC"), a page of PAGE_SIZE at a time
 * from getCategoryDetails in the order chosen with the sort button (kept as "sort_act"). A full
 * page adds the "-99" footer and scrolling to the end loads the next page.
 */
public class ActivityCategoryDetails extends BaseActivity {
    /**
     * Number of posts asked for per page; an answer of exactly this many is taken to mean more may
     * follow.
     */
    public static final int PAGE_SIZE = 30;
    /** The filter and order sent for each choice of R.array.dialog_sort_wallpaper (recent, oldest,
     * most viewed, most downloaded). */
    public static final String[] FILTERS = {"", "", "popular", "downloads"};
    /**
     * Indexed in step with FILTERS by the stored sort choice; e.g. choice 2 sends filter "popular"
     * with order "DESC".
     */
    public static final String[] ORDERS = {"DESC", "ASC", "DESC", "DESC"};

    public Category category;
    public Dispatcher prefsHelper;
    public RecyclerView recyclerView;
    public WallpaperAdapter adapter;
    public SwipeRefreshLayout swipeRefresh;
    public ShimmerFrameLayout shimmerLayout;
    public final ArrayList<Wallpaper> wallpapers = new ArrayList<>();
    public Call<CallbackWallpaper> call;
    /**
     * Page last asked for; the retry button reloads it and the scroll listener asks for page + 1.
     */
    public int page = 1;
    /**
     * True from the start of a request until its answer or failure is handled, so scroll events do
     * not start a second load meanwhile.
     */
    public boolean loading;
    /**
     * Set by showPage when the last page came back full.
     */
    public boolean hasMore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefsHelper = new Dispatcher(this, 1);
        if (prefsHelper.isDarkTheme()) {
            AppUtils.applyDarkTheme(this);
        } else {
            AppUtils.applyLightTheme(this);
        }
        setContentView(R.layout.activity_category_details);
        // The category must be present, since its Name and category_id are read below without a
        // null check.
        category = (Category) getIntent().getSerializableExtra("key.EXTRA_OBJC");

        Toolbar toolbar = findViewById(R.id.toolbar);
        if (prefsHelper.isDarkTheme()) {
            AppUtils.applyDarkToolbar(this, toolbar);
        } else {
            AppUtils.applyLightToolbar(this, toolbar);
        }
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        ((TextView) findViewById(R.id.title_toolbar)).setText(category.Name);

        // The column count picks both the shimmer placeholder shown for page 1 and the grid's span
        // count; any value other than 3 shows the two-column placeholder.
        int columns = prefsHelper.getWallpaperColumns();
        findViewById(columns == 3 ? R.id.view_shimmer_3_columns : R.id.view_shimmer_2_columns).setVisibility(View.VISIBLE);
        shimmerLayout = findViewById(R.id.shimmer_view_container);
        swipeRefresh = findViewById(R.id.swipe_refresh_layout);
        swipeRefresh.setOnRefreshListener(() -> loadWallpapers(1));

        recyclerView = findViewById(R.id.recyclerView);
        GridLayoutManager layoutManager = new GridLayoutManager(this, columns);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The footer entry fills a whole row, e.g. all 3 spans in a 3-column grid, while
                // each wallpaper takes one span.
                return "-99".equals(wallpapers.get(position).getImg_id()) ? columns : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        adapter = new WallpaperAdapter(this, wallpapers);
        adapter.clickListener = this::openWallpaper;
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // When the last visible position reaches the list's last index, which is the
                // footer while hasMore is set, the next page is asked for.
                if (!loading && hasMore && layoutManager.findLastVisibleItemPosition() >= wallpapers.size() - 1) {
                    loadWallpapers(page + 1);
                }
            }
        });

        findViewById(R.id.btn_sort).setOnClickListener(v -> showSortDialog());
        // Retries the page that failed rather than starting over.
        findViewById(R.id.failed_retry).setOnClickListener(v -> loadWallpapers(page));
        loadBannerAd(findViewById(R.id.frame_banner_Ad));
        loadWallpapers(1);
    }

    public int getSortOrder() {
        return getSharedPreferences("settings", Context.MODE_PRIVATE).getInt("sort_act", 0);
    }

    public void showSortDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.title_sort)
                .setSingleChoiceItems(R.array.dialog_sort_wallpaper, getSortOrder(), (dialog, which) -> {
                    prefsHelper.saveSortOrder(which);
                    dialog.dismiss();
                    loadWallpapers(1);
                })
                .show();
    }

    /** Page 1 starts over (shimmer, list cleared on answer); later pages follow the footer. */
    public void loadWallpapers(int page) {
        // Canceling the earlier call makes its failure callback see isCanceled and return, so it
        // does not change the list for this request.
        if (call != null) {
            call.cancel();
        }
        this.page = page;
        loading = true;
        showFailed(false);
        findViewById(R.id.lyt_no_item).setVisibility(View.GONE);
        // Only a fresh load shows the shimmer; later pages rely on the footer as their loading
        // sign.
        if (page == 1) {
            shimmerLayout.setVisibility(View.VISIBLE);
            shimmerLayout.startShimmer();
        }
        int sort = getSortOrder();
        // A stored choice outside 0..3 falls back to 0, the newest-first order.
        if (sort < 0 || sort >= ORDERS.length) {
            sort = 0;
        }
        call = ApiClient.getApi().getCategoryDetails(page, PAGE_SIZE, category.category_id, FILTERS[sort], ORDERS[sort]);
        call.enqueue(new Callback<CallbackWallpaper>() {
            @Override
            public void onResponse(Call<CallbackWallpaper> c, Response<CallbackWallpaper> response) {
                CallbackWallpaper body = response.body();
                if (body == null || body.posts == null) {
                    // A missing body or post list takes the same path as a network error.
                    onFailure(c, new IllegalStateException("no wallpapers in the answer"));
                    return;
                }
                showPage(body.posts);
            }

            @Override
            public void onFailure(Call<CallbackWallpaper> c, Throwable t) {
                // Skips calls canceled by a newer load or by onDestroy, and screens being closed.
                if (c.isCanceled() || isFinishing()) {
                    return;
                }
                loading = false;
                hideLoading();
                removeFooterFrom(wallpapers);
                adapter.notifyDataSetChanged();
                // The error layout replaces the grid only when nothing is left to show; with items
                // already listed, a failed later page just drops the footer.
                if (wallpapers.isEmpty()) {
                    showFailed(true);
                }
            }
        });
    }

    public void showPage(List<Wallpaper> posts) {
        if (isFinishing()) {
            return;
        }
        loading = false;
        hideLoading();
        removeFooterFrom(wallpapers);
        // The list is cleared here and not when page 1 is requested, so a refresh keeps the old
        // items visible until the new ones arrive.
        if (page == 1) {
            wallpapers.clear();
        }
        wallpapers.addAll(posts);
        // E.g. 30 posts sets hasMore and gives a list of 31 entries with the footer; 12 posts ends
        // paging with no footer.
        hasMore = posts.size() == PAGE_SIZE;
        if (hasMore) {
            Wallpaper footer = new Wallpaper();
            footer.setImg_id("-99");
            wallpapers.add(footer);
        }
        adapter.notifyDataSetChanged();
        if (wallpapers.isEmpty()) {
            ((TextView) findViewById(R.id.no_item_message)).setText(R.string.no_wall_found);
            findViewById(R.id.lyt_no_item).setVisibility(View.VISIBLE);
        }
    }

    public void hideLoading() {
        swipeRefresh.setRefreshing(false);
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
    }

    public void showFailed(boolean show) {
        // The message depends on whether a network is available at the moment of failure.
        if (show) {
            ((TextView) findViewById(R.id.failed_message)).setText(AppUtils.isNetworkAvailable(this) ? R.string.snack_bar_error : R.string.failed_text);
        }
        findViewById(R.id.lyt_failed).setVisibility(show ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /** As the wallpaper lists do: 4D, still (with the list, footer left out) or live detail. */
    public void openWallpaper(Wallpaper wallpaper, int position) {
        // Works on a copy so removing the footer leaves the adapter's list intact; positions still
        // match because the footer is only ever last.
        ArrayList<Wallpaper> list = new ArrayList<>(wallpapers);
        removeFooterFrom(list);
        Intent intent;
        Bundle bundle = new Bundle();
        // Movement data sends the wallpaper to the parallax screen; otherwise an empty video path
        // means the still detail, the only target given the list, and anything else goes to live
        // detail.
        if (!TextUtils.isEmpty(wallpaper.getMovementsString())) {
            intent = new Intent(this, ParallaxActivity.class);
        } else if (TextUtils.isEmpty(wallpaper.vid_path)) {
            intent = new Intent(this, ActivityWallpaperDetail.class);
            bundle.putSerializable("key.ARRAY_LIST", list);
        } else {
            intent = new Intent(this, ActivityLiveWallpaperDetail.class);
        }
        intent.putExtra("POSITION_ID", position);
        intent.putExtra("key.BUNDLE", bundle);
        intent.putExtra("key.EXTRA_OBJC", wallpaper);
        // Started through the application object, which may show an interstitial before the detail
        // screen.
        MyApplication.instance.showInterstitialThenStart(this, intent);
    }

    /** Takes the "-99" footer off the end of list, if it is there. */
    public static void removeFooterFrom(ArrayList<Wallpaper> list) {
        // Only the last entry is checked, the only place showPage puts the footer.
        if (!list.isEmpty() && "-99".equals(list.get(list.size() - 1).getImg_id())) {
            list.remove(list.size() - 1);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Canceling makes the pending callback return early, and clearing the listener keeps the
        // adapter from referring to this screen.
        if (call != null) {
            call.cancel();
        }
        if (adapter != null) {
            adapter.clickListener = null;
        }
    }
}
