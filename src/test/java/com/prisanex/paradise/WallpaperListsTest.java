/*
 * Robolectric tests that drive WallpaperListFragment inside MainActivity's pager and inside
 * ActivityWallpaperListing, against the server AppRun brings up in setUp and takes down in
 * tearDown. Each test builds its activities through controllers kept in a shared list, so tearDown
 * can end them all before the server goes down. Waits use AppRun.idleUntil on the fragment's own
 * state (fetchInProgress, adapter, wallpapers) rather than fixed delays wherever a fetch is
 * expected. The checks then compare the fragment's wallpapers list with its RecyclerView adapter,
 * its grid span lookup and the Intent started on a click.
 */
package com.prisanex.paradise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisanex.paradise.activities.ActivityLiveWallpaperDetail;
import com.prisanex.paradise.activities.ActivityWallpaperListing;
import com.prisanex.paradise.activities.MainActivity;
import com.prisanex.paradise.activities.ParallaxActivity;
import com.prisanex.paradise.callbacks.CallbackWallpaper;
import com.prisanex.paradise.fragments.WallpaperCallback;
import com.prisanex.paradise.fragments.WallpaperListFragment;
import com.prisanex.paradise.models.Wallpaper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ads.AdConfig;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Job 4: WallpaperListFragment on the live and 4D pages of the home screen and in
 * ActivityWallpaperListing (a filter or a handed-over list), against the stand-in content server:
 * items listed and opened, paging on scroll with the "-99" footer and the ids already shown sent
 * along, native-ad rows placed by the frequency, and the failed state with retry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class WallpaperListsTest {
    /**
     * Holds every controller a test builds, so tearDown can pause, stop and destroy each one; a
     * test that builds an activity must add its controller here, or it is never torn down.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Started before any activity is built, because setup() already triggers the first fetch;
        // the failure test takes it down again before building its listing.
        AppRun.serverUp();
    }

    @After
    public void tearDown() {
        // Activities go down before the server, so no fetch still in flight meets a closed server
        // while its fragment is alive.
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
        AppRun.serverDown();
    }

    /**
     * Picks the fragment by its section field, since MainActivity hosts several
     * WallpaperListFragments at once; the listing activity's fragment has section -1 in these
     * tests. The AssertionError makes a missing list fail with the section number instead of a
     * null later.
     */
    private static WallpaperListFragment listOf(androidx.fragment.app.FragmentActivity activity, int section) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof WallpaperListFragment && ((WallpaperListFragment) f).section == section) {
                return (WallpaperListFragment) f;
            }
        }
        throw new AssertionError("no list of section " + section);
    }

    private ActivityWallpaperListing listing(Intent intent) {
        // setup() runs create, start and resume and makes the window visible, so the fragment's
        // view and RecyclerView exist by the time the activity is returned.
        ActivityController<ActivityWallpaperListing> controller = Robolectric.buildActivity(ActivityWallpaperListing.class, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    private static Intent filter(String filter) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityWallpaperListing.class);
        // The title is checked later as visible text on the listing screen.
        intent.putExtra("title", "Latest");
        intent.putExtra("filter", filter);
        return intent;
    }

    private static boolean isFooter(Object o) {
        // The cast means this only works on lists whose every entry is a Wallpaper, which holds
        // for the fragment's wallpapers list.
        return "-99".equals(((Wallpaper) o).getImg_id());
    }

    private static boolean idle(WallpaperListFragment f) {
        // Counts as idle only when no fetch is running and an adapter is attached; the tests pair
        // this with a non-empty list, so they wait for a finished load rather than for its start.
        return !f.fetchInProgress && f.adapter != null;
    }

    @Test
    public void liveAnd4DPagesListAndOpenTheirItems() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controllers.add(controller);
        MainActivity activity = controller.get();
        // Lets the pager create its pages before a page is selected.
        AppRun.idle(300);

        // Each row gives the pager position, the section of the list on that page, and the
        // activity a click on an item must start. Section 1 items must carry vid_path and section
        // 2 items a movements string.
        Object[][] pages = {{2, 1, ActivityLiveWallpaperDetail.class}, {3, 2, ParallaxActivity.class}};
        for (Object[] page : pages) {
            activity.viewPager.setCurrentItem((Integer) page[0]);
            WallpaperListFragment f = listOf(activity, (Integer) page[1]);
            assertTrue("listed", AppRun.idleUntil(8000, () -> idle(f) && !f.wallpapers.isEmpty()));
            for (Object o : f.wallpapers) {
                Wallpaper w = (Wallpaper) o;
                // Native-ad and footer rows carry no content fields, so they are skipped.
                if (!w.isNative() && !isFooter(w)) {
                    assertTrue(w.img_id, (Integer) page[1] == 1 ? !TextUtils.isEmpty(w.vid_path) : !TextUtils.isEmpty(w.getMovementsString()));
                }
            }
            assertEquals(f.wallpapers.size(), f.recyclerView.getAdapter().getItemCount());
            AppRun.idle(200);
            // The click goes to the first child, and the extra is then compared with
            // wallpapers.get(0), so position 0 must be a content item.
            f.recyclerView.getChildAt(0).performClick();
            AppRun.idle(200);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) page[2]).getName(), started.getComponent().getClassName());
            assertEquals(((Wallpaper) f.wallpapers.get(0)).img_id, ((Wallpaper) started.getSerializableExtra("key.EXTRA_OBJC")).img_id);
        }
    }

    @Test
    public void filteredListPagesOnScrollWithFooterAndShownIds() {
        ActivityWallpaperListing activity = listing(filter("1"));
        assertTrue(AppRun.visibleTexts(activity.getWindow().getDecorView()).contains("Latest"));
        WallpaperListFragment f = listOf(activity, -1);
        assertTrue("first page", AppRun.idleUntil(8000, () -> idle(f) && !f.wallpapers.isEmpty()));

        // a full page ends with the footer, spanning the row; the ids shown go with the next request
        assertEquals(f.pageSize + 1, f.wallpapers.size());
        // With pageSize 20, a full first page holds 21 entries, and the footer sits at index 20,
        // right after the last item.
        assertTrue(isFooter(f.wallpapers.get(f.pageSize)));
        GridLayoutManager grid = (GridLayoutManager) f.recyclerView.getLayoutManager();
        // The footer spans the whole row, while an ordinary item takes one span.
        assertEquals(grid.getSpanCount(), grid.getSpanSizeLookup().getSpanSize(f.pageSize));
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(0));
        // Attached before the scroll so it sees every adapter notification the second page causes.
        AppRun.Announced announced = new AppRun.Announced(f.adapter);
        // imageIds holds the ids of the shown items joined by commas, in list order, with the
        // footer left out; hence exactly pageSize parts.
        String[] ids = f.imageIds.split(",");
        assertEquals(f.pageSize, ids.length);
        assertEquals(((Wallpaper) f.wallpapers.get(0)).img_id, ids[0]);

        // scrolling to the end loads the rest: footer gone, nothing twice
        RecyclerView list = f.recyclerView;
        // Scrolling to the last position, the footer, is what asks for the next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue("second page", AppRun.idleUntil(8000, () -> f.page == 2 && idle(f)));
        assertTrue(f.wallpapers.size() > f.pageSize);
        Set<String> seen = new HashSet<>();
        for (Object o : f.wallpapers) {
            // The second page is shorter than pageSize, so no footer comes back after it.
            assertFalse("no footer after a short page", isFooter(o));
            // HashSet.add returns false for an id already seen, which catches an item listed twice
            // across the two pages.
            assertTrue("shown once", seen.add(((Wallpaper) o).img_id));
        }
        assertEquals(f.wallpapers.size(), list.getAdapter().getItemCount());
        assertTrue("no more paging", f.hasMore);
        // the footer's removal and the new rows were announced where they happened
        assertTrue(announced.inOrder);
        assertEquals(f.wallpapers.size(), announced.count);

        // an ok answer without posts is an empty page
        int shown = f.wallpapers.size();
        CallbackWallpaper noPosts = new CallbackWallpaper();
        noPosts.status = "ok";
        noPosts.posts = null;
        // An "ok" status with null posts must neither throw nor change the list.
        f.handleResponse(noPosts);
        assertEquals(shown, f.wallpapers.size());
    }

    @Test
    public void pageMadeVisibleBeforeItsViewLoadsAndAnErrorStatusEndsTheFetch() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controllers.add(controller);
        AppRun.idle(300);
        WallpaperListFragment live = new WallpaperListFragment();
        Bundle args = new Bundle();
        args.putInt("section", 1);
        live.setArguments(args);
        FragmentManager manager = controller.get().getSupportFragmentManager();
        // Capping the fragment at CREATED keeps its view from being made, so the visibility hint
        // below arrives before onCreateView, as it does from a pager.
        manager.beginTransaction().add(android.R.id.content, live).setMaxLifecycle(live, Lifecycle.State.CREATED).commitNow();
        // A pager marks its current page visible before the page has a view.
        live.setUserVisibleHint(true);
        // Lifting the cap creates the view; the list must still load even though the hint came
        // first.
        manager.beginTransaction().setMaxLifecycle(live, Lifecycle.State.RESUMED).commitNow();
        assertTrue("listed", AppRun.idleUntil(8000, () -> idle(live) && !live.wallpapers.isEmpty()));

        // The next page answered with an error status: loading ends, so scrolling can fetch again.
        live.loadWallpapers(2, false);
        // Feeds the callback an HTTP 500 with an empty body and no call object directly, without
        // waiting on the server.
        new WallpaperCallback(live, 0).onResponse(null, Response.error(500, ResponseBody.create(null, "")));
        assertFalse(live.fetchInProgress);
        assertFalse(live.swipeRefreshLayout.isRefreshing());
    }

    @Test
    public void handedOverListIsShownAsGiven() {
        ArrayList<Wallpaper> given = new ArrayList<>();
        // Three items with ids "1" to "3" and local image names, handed over through the Intent.
        for (int i = 1; i <= 3; i++) {
            Wallpaper w = new Wallpaper();
            w.img_id = String.valueOf(i);
            w.img_path = "wall_0" + i + ".jpg";
            given.add(w);
        }
        Intent intent = filter("1");
        intent.putExtra("list", given);
        WallpaperListFragment f = listOf(listing(intent), -1);
        // A fixed wait is used here because no fetch is expected; the size checks then prove that
        // no server page and no footer were added to the handed-over list.
        AppRun.idle(1000);
        assertEquals(3, f.wallpapers.size());
        // joinImageIds joins the ids in list order with commas.
        assertEquals("1,2,3", f.joinImageIds());
        assertEquals(3, f.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void nativeRowsArePlacedByTheFrequency() {
        AdConfig config = AdConfig.getInstance(RuntimeEnvironment.getApplication());
        AppRun.idle(1500);
        config.load();
        AdConfig.prefs.edit().putString("admob_native_new_id", "native-unit")
                .putString("native_ads_frequency_count", "12").commit();
        // The frequency is a static field, so it is reset before the fragment is built; otherwise
        // a value left by an earlier fragment in the same process would carry over.
        WallpaperListFragment.nativeAdFrequency = -1;

        WallpaperListFragment f = listOf(listing(filter("1")), -1);
        assertTrue("first page", AppRun.idleUntil(8000, () -> idle(f) && !f.wallpapers.isEmpty()));
        List<Integer> natives = new ArrayList<>();
        for (int i = 0; i < f.wallpapers.size(); i++) {
            if (((Wallpaper) f.wallpapers.get(i)).isNative()) {
                natives.add(i);
            }
        }
        // With a frequency of 12, indexes 0 to 11 are items and 12 is a native row; 13 to 24 are
        // the next twelve items and 25 the next native row.
        assertEquals(List.of(12, 25), natives);
        assertTrue(isFooter(f.wallpapers.get(f.wallpapers.size() - 1)));
        GridLayoutManager grid = (GridLayoutManager) f.recyclerView.getLayoutManager();
        // Native rows span the whole grid row, like the footer.
        assertEquals(grid.getSpanCount(), grid.getSpanSizeLookup().getSpanSize(12));
        // Only the unit id is emptied again; the frequency pref stays at 12.
        AdConfig.prefs.edit().putString("admob_native_new_id", "").commit();
    }

    @Test
    public void serverDownShowsFailedStateAndRetryLoads() throws Exception {
        // Taken down before the listing is built, so its very first fetch fails.
        AppRun.serverDown();
        WallpaperListFragment f = listOf(listing(filter("1")), -1);
        View failed = f.rootView.findViewById(R.id.lyt_failed);
        // The failed state shows lyt_failed and hides the RecyclerView.
        assertTrue("failed state", AppRun.idleUntil(8000, () -> failed.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, f.recyclerView.getVisibility());

        AppRun.serverUp();
        // With the server back up, the retry button runs a new fetch, which must hide the failed
        // layout and attach an adapter.
        f.rootView.findViewById(R.id.failed_retry).performClick();
        assertTrue("loaded on retry", AppRun.idleUntil(8000, () -> idle(f) && !f.wallpapers.isEmpty()));
        assertEquals(View.GONE, failed.getVisibility());
        assertNotNull(f.adapter);
    }
}
