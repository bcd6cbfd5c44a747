/*
 * Opens MainActivity, finds its FeatureFragment and checks the home feed through the fragment's
 * wallpapers list, its adapter and the activities its rows start. The helpers build on one
 * another: openHome keeps the controller for tearDown, rowView scrolls a row into view,
 * clickFirstCell drains earlier started intents before clicking a row's first cell, and rowWhere
 * finds a row by kind. The last test skips the network by passing a hand-written Gson body to
 * FragmentResponseCallback and checks the row type and filter built from each HomeData entry.
 */
package com.prisanex.paradise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.prisanex.paradise.activities.ActivityCategoryDetails;
import com.prisanex.paradise.activities.ActivityLiveWallpaperDetail;
import com.prisanex.paradise.activities.ActivityWallpaperDetail;
import com.prisanex.paradise.activities.ActivityWallpaperListing;
import com.prisanex.paradise.activities.MainActivity;
import com.prisanex.paradise.activities.ParallaxActivity;
import com.prisanex.paradise.fragments.FeatureFragment;
import com.prisanex.paradise.fragments.FragmentResponseCallback;
import com.prisanex.paradise.models.Category;
import com.prisanex.paradise.models.HomeClassParsing;
import com.prisanex.paradise.models.Wallpaper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.List;

import retrofit2.Response;
import utils.DataHolder;

/**
 * Job 2: the home feed (FeatureFragment, HomeAdapter) against the stand-in content server: its
 * rows, an item of each kind opening its detail screen, "view all" and the category carousel,
 * pull to refresh; with the server down the failed state, whose retry loads the feed. Also the
 * rule the feed rests on: which row FragmentResponseCallback builds from each kind of list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class HomeFeedTest {
    /**
     * Set by openHome, so tearDown can destroy the activity the test used.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        AppRun.serverUp();
    }

    @After
    public void tearDown() {
        // This stays null when a test fails before openHome runs.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // Stopping the server after every test means a test that needs it running must start it
        // again, as setUp does.
        AppRun.serverDown();
    }

    /**
     * setup() runs the activity through resume, so the feed page is attached and its first load
     * has started by the time it is returned.
     */
    private FeatureFragment openHome() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof FeatureFragment) {
                return (FeatureFragment) f;
            }
        }
        throw new AssertionError("no home feed page");
    }

    /**
     * Requiring the refresh spinner to be stopped keeps a reload check from passing while a
     * refresh is still running.
     */
    private static boolean loaded(FeatureFragment f) {
        return f.adapter != null && f.adapter.getItemCount() > 0 && !f.swipeRefreshLayout.isRefreshing();
    }

    /**
     * Casts the feed entry, expecting every entry in wallpapers to be a HomeClassParsing.
     */
    private static HomeClassParsing row(FeatureFragment f, int i) {
        return (HomeClassParsing) f.wallpapers.get(i);
    }

    /** The row's view, scrolled into place. */
    private static View rowView(FeatureFragment f, int i) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the row
        // is scrolled into place and the layout is left to settle first.
        f.recyclerView.scrollToPosition(i);
        AppRun.idle(200);
        RecyclerView.ViewHolder holder = f.recyclerView.findViewHolderForAdapterPosition(i);
        assertNotNull("row " + i + " shown", holder);
        return holder.itemView;
    }

    private Intent clickFirstCell(FeatureFragment f, int i) {
        // Each feed row holds its own horizontal list of cells under the id rvList.
        RecyclerView cells = rowView(f, i).findViewById(R.id.rvList);
        AppRun.idle(200);
        // Each call to getNextStartedActivity removes the intent it returns, so this empty loop
        // clears the queue and only starts caused by the click remain.
        while (shadowOf(controller.get()).getNextStartedActivity() != null) {
            // screens started before the click (the notification permission request) are not its
        }
        cells.getChildAt(0).performClick();
        AppRun.idle(200);
        Intent started;
        // Intents with no component, such as implicit ones, are skipped. The first explicit start
        // is returned, or null if there is none.
        do {
            started = shadowOf(controller.get()).getNextStartedActivity();
        } while (started != null && started.getComponent() == null);
        return started;
    }

    /**
     * Returns the index of the first row the predicate accepts, and fails the test instead of
     * returning -1 when no row matches.
     */
    private static int rowWhere(FeatureFragment f, java.util.function.Predicate<HomeClassParsing> p) {
        for (int i = 0; i < f.wallpapers.size(); i++) {
            if (p.test(row(f, i))) {
                return i;
            }
        }
        throw new AssertionError("no such row");
    }

    @Test
    public void feedShowsRowsOpensItemsAndRefreshes() throws Exception {
        FeatureFragment f = openHome();
        assertTrue("feed loaded", AppRun.idleUntil(8000, () -> loaded(f)));
        assertEquals(View.GONE, f.rootView.findViewById(R.id.lyt_failed).getVisibility());

        // the category row comes first and fills the categories page's data
        assertEquals(HomeClassParsing.TYPE_DATA_COROUSAL, row(f, 0).type_data);
        assertFalse(row(f, 0).getCategoryList().isEmpty());
        // The category row fills the shared DataHolder.instance.categories with the same list,
        // which the categories page reads.
        assertEquals(row(f, 0).getCategoryList(), DataHolder.instance.categories);
        int banner = rowWhere(f, r -> r.type_data == HomeClassParsing.TYPE_BANNER);
        assertFalse(row(f, banner).getBannerList().isEmpty());

        int still = rowWhere(f, r -> r.type_data == HomeClassParsing.TYPE_DATA && r.isStaticWall);
        // A live row is a data row that is neither static nor parallax, so parallax rows are
        // excluded explicitly.
        int live = rowWhere(f, r -> r.type_data == HomeClassParsing.TYPE_DATA && !r.isStaticWall && !r.isParallax());
        int parallax = rowWhere(f, r -> r.type_data == HomeClassParsing.TYPE_DATA && r.isParallax());
        List<String> texts = AppRun.visibleTexts(f.rootView);
        assertTrue(texts.toString(), texts.contains(row(f, 0).getName()));

        // each kind of item opens its own detail screen
        Intent started = clickFirstCell(f, still);
        assertEquals(ActivityWallpaperDetail.class.getName(), started.getComponent().getClassName());
        Wallpaper first = row(f, still).getWallpaperList().get(0);
        assertEquals(first.img_id, ((Wallpaper) started.getSerializableExtra("key.EXTRA_OBJC")).img_id);
        // Along with the clicked item, the whole row's list travels under key.ARRAY_LIST inside
        // the key.BUNDLE extra.
        Bundle bundle = started.getBundleExtra("key.BUNDLE");
        assertEquals(row(f, still).getWallpaperList().size(), ((List<?>) bundle.getSerializable("key.ARRAY_LIST")).size());
        assertEquals(ActivityLiveWallpaperDetail.class.getName(), clickFirstCell(f, live).getComponent().getClassName());
        assertEquals(ParallaxActivity.class.getName(), clickFirstCell(f, parallax).getComponent().getClassName());

        // "view all" lists the row's filter; a category of the carousel opens its wallpapers
        rowView(f, still).findViewById(R.id.idviewAll).performClick();
        Intent all = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(ActivityWallpaperListing.class.getName(), all.getComponent().getClassName());
        assertEquals(row(f, still).getFilter(), all.getStringExtra("filter"));
        assertEquals(row(f, still).getName(), all.getStringExtra("title"));
        // Row 0 is the category carousel, so its first cell opens the details of the first
        // category.
        Intent category = clickFirstCell(f, 0);
        assertEquals(ActivityCategoryDetails.class.getName(), category.getComponent().getClassName());
        assertEquals(row(f, 0).getCategoryList().get(0).Name, ((Category) category.getSerializableExtra("key.EXTRA_OBJC")).Name);

        // pull to refresh loads the feed again
        Object before = f.adapter;
        // Calling the listener read from the private mListener field acts as the pull gesture
        // without a touch sequence. This depends on that field name in SwipeRefreshLayout.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(f.swipeRefreshLayout)).onRefresh();
        assertTrue("reloaded", AppRun.idleUntil(8000, () -> f.adapter != before && loaded(f)));
    }

    @Test
    public void serverDownShowsFailedStateAndRetryLoads() throws Exception {
        // With the server down before the page opens, the first load fails.
        AppRun.serverDown();
        FeatureFragment f = openHome();
        View failed = f.rootView.findViewById(R.id.lyt_failed);
        assertTrue("failed state", AppRun.idleUntil(8000, () -> failed.getVisibility() == View.VISIBLE));
        // The failed layout replaces the list rather than covering it.
        assertEquals(View.GONE, f.recyclerView.getVisibility());

        AppRun.serverUp();
        // Retry loads again from the same fragment, with the server now back up.
        f.rootView.findViewById(R.id.failed_retry).performClick();
        assertTrue("loaded on retry", AppRun.idleUntil(8000, () -> loaded(f)));
        assertEquals(View.GONE, failed.getVisibility());
        assertEquals(View.VISIBLE, f.recyclerView.getVisibility());
    }

    @Test
    public void callbackBuildsOneRowPerKindOfList() {
        FeatureFragment f = openHome();
        assertTrue(AppRun.idleUntil(8000, () -> loaded(f)));
        // filter_sel gives one comma-separated filter per HomeData entry, in the same order: nine
        // filters for nine entries, so the third entry, Still, takes "1".
        String json = "{\"status\":1,\"filter_sel\":\"-99,banner,1,live,parallax,-100,-100,ad,7\",\"HomeData\":["
                + "{\"Categories\":[{\"category_id\":\"1\",\"Name\":\"One\",\"is_feature\":\"1\"}]},"
                + "{\"Banners\":[{\"type_id\":\"1\",\"type\":\"category\",\"title\":\"B\",\"image\":\"b.jpg\"}]},"
                + "{\"Still\":[{\"img_id\":\"1\",\"img_path\":\"a.jpg\"}]},"
                + "{\"Live\":[{\"img_id\":\"2\",\"img_path\":\"b.jpg\",\"vid_path\":\"b.mp4\"}]},"
                + "{\"4D\":[{\"img_id\":\"3\",\"img_path\":\"c.jpg\",\"movements\":\"1,2,3\",\"folder_name\":\"p\"}]},"
                + "{\"Ad\":[{\"type_id\":\"0\",\"type\":\"banner_Ad\"}]},"
                + "{\"Native\":[{\"type_id\":\"0\",\"type\":\"native\"}]},"
                + "{\"Local\":[{\"type_id\":\"0\",\"type\":\"local_ad\",\"image\":\"l.jpg\",\"link\":\"http://example.com\"}]},"
                + "{\"More\":[{\"category_id\":\"2\",\"Name\":\"Two\",\"is_feature\":\"1\"}]}]}";
        // Parsing into Object gives Gson's raw maps and lists, with the number 1 read as a double,
        // which is the untyped form the callback is handed.
        Object body = new Gson().fromJson(json, Object.class);
        new FragmentResponseCallback(0, f).onResponse(null, Response.success(body));

        // The expected type_data per entry: Categories 2, Banners 7, Still, Live and 4D each 0, Ad
        // 3, Native 8, Local 11 and More 9.
        int[] types = {2, 7, 0, 0, 0, 3, 8, 11, 9};
        assertEquals(types.length, f.wallpapers.size());
        for (int i = 0; i < types.length; i++) {
            assertEquals("row " + i, types[i], row(f, i).type_data);
        }
        // Filters are taken by position: row 0 gets "-99", row 2 gets "1" and row 5 gets the
        // second "-100".
        assertEquals("-99", row(f, 0).getFilter());
        assertEquals("One", row(f, 0).getCategoryList().get(0).Name);
        assertTrue(row(f, 2).isStaticWall);
        assertEquals("1", row(f, 2).getFilter());
        assertFalse(row(f, 3).isStaticWall);
        assertFalse(row(f, 3).isParallax());
        assertTrue(row(f, 4).isParallax());
        assertEquals("-100", row(f, 5).getFilter());
        assertEquals("http://example.com", row(f, 7).getBanner_localAd().getLink());
        assertEquals("Two", row(f, 8).getCategoryList().get(0).Name);
        // One adapter row per entry, with no extra row added.
        assertEquals(types.length, f.recyclerView.getAdapter().getItemCount());
    }
}
