/*
 * Both tests read the same data.json that the local content server serves and compare the screens
 * with it. The first opens MainActivity, waits for the home feed to fill DataHolder, moves the
 * pager to the categories page, checks that page through a detach and reattach of its view, and
 * clicks the first category. The second starts ActivityCategoryDetails directly with a Category
 * made from the first JSON entry, checks the first page of wallpapers, switches the sort through
 * the dialog and opens a wallpaper. Every activity built is kept and torn down after the test.
 */
package com.prisanex.paradise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prisanex.paradise.activities.ActivityCategoryDetails;
import com.prisanex.paradise.activities.ActivityWallpaperDetail;
import com.prisanex.paradise.activities.MainActivity;
import com.prisanex.paradise.fragments.CategoryFragment;
import com.prisanex.paradise.models.Category;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.FileReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import ads.AdConfig;
import utils.DataHolder;

/**
 * Job 3: the categories page shows the server's categories (which the home feed put into
 * DataHolder) and a category opens ActivityCategoryDetails, which lists that category's
 * wallpapers, keeps the sort choice and opens a wallpaper's detail screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class CategoriesTest {
    /**
     * Each activity a test builds is added here so tearDown can pause, stop and destroy it.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // serverUp reuses a server already running on the port instead of failing.
        AppRun.serverUp();
        // granted, so the home screen asks for nothing while the test opens screens
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // sort_act is written to 0 before each test, so each starts from the first sort choice
        // whatever an earlier test saved.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE)
                .edit().putInt("sort_act", 0).commit();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
        AppRun.serverDown();
    }

    private static JsonObject data() throws Exception {
        // The path is relative to the working directory of the test run.
        try (Reader reader = new FileReader("stubs/server/data/data.json")) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private static List<String> serverCategoryNames() throws Exception {
        List<String> names = new ArrayList<>();
        for (JsonElement c : data().getAsJsonArray("categories")) {
            // "Name" with a capital N as in the JSON; names keep file order, which the page must
            // reproduce exactly.
            names.add(c.getAsJsonObject().get("Name").getAsString());
        }
        return names;
    }

    private static List<String> shownNames(CategoryFragment page) {
        List<String> shown = new ArrayList<>();
        for (Object o : page.adapter.items) {
            Category c = (Category) o;
            // Native-ad rows and rows with a link are not server categories, so only plain
            // category rows are compared.
            if (!c.isNativeAd() && c.getLink() == null) {
                shown.add(c.Name);
            }
        }
        return shown;
    }

    private static int nativeRows(CategoryFragment page) {
        int n = 0;
        for (Object o : page.adapter.items) {
            // Counts native-ad rows; the test expects exactly one before and after the view is
            // rebuilt.
            n += ((Category) o).isNativeAd() ? 1 : 0;
        }
        return n;
    }

    @Test
    public void categoriesPageShowsServerCategoriesAndOpensOne() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controllers.add(controller);
        MainActivity activity = controller.get();
        // The categories page reads DataHolder, so the test waits up to 8 seconds for the home
        // feed to fill it.
        assertTrue("home feed loaded", AppRun.idleUntil(8000, () -> !DataHolder.instance.categories.isEmpty()));
        // Set before the pager moves to the categories page; the assertions that follow expect one
        // native-ad row.
        AdConfig.preferences.edit().putString("admob_rect_banner_id", "rect-unit").commit();

        // Item 1 of the pager is the categories page.
        activity.viewPager.setCurrentItem(1);
        CategoryFragment page = null;
        // The last CategoryFragment in the list is kept; the test expects one to be found.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CategoryFragment) {
                page = (CategoryFragment) f;
            }
        }
        assertNotNull(page);
        assertEquals(1, nativeRows(page));
        // The pager drops the page's view and builds it again, marking the page visible before
        // the view is back: the new view is filled again, and the native row is not added twice.
        FragmentManager manager = activity.getSupportFragmentManager();
        // commitNow applies each transaction at once, so the view is really dropped and rebuilt
        // between the two asserts.
        manager.beginTransaction().detach(page).commitNow();
        page.setUserVisibleHint(true);
        manager.beginTransaction().attach(page).commitNow();
        assertEquals(1, nativeRows(page));
        // Gives any reload half a second to post back before the names are compared.
        AppRun.idle(500);
        List<String> shown = shownNames(page);
        assertEquals(serverCategoryNames(), shown);
        List<String> texts = AppRun.visibleTexts(page.recyclerView);
        // visibleTexts takes only shown TextViews, so this checks the first name is actually on
        // screen.
        assertTrue(texts.toString(), texts.contains(shown.get(0)));

        // The first child is the row of the first shown name; its click must start the details
        // screen with that same Category.
        page.recyclerView.getChildAt(0).performClick();
        AppRun.idle(200);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityCategoryDetails.class.getName(), started.getComponent().getClassName());
        assertEquals(shown.get(0), ((Category) started.getSerializableExtra("key.EXTRA_OBJC")).Name);

    }

    @Test
    public void categoryDetailsListsSortsAndOpens() throws Exception {
        // Only the id and Name are set, the fields the details screen is checked against.
        JsonObject first = data().getAsJsonArray("categories").get(0).getAsJsonObject();
        Category category = new Category();
        category.category_id = first.get("category_id").getAsString();
        category.Name = first.get("Name").getAsString();
        // expected counts wallpapers of this category whose type is "static"; the screen is
        // expected to list only those.
        int expected = 0;
        for (JsonElement w : data().getAsJsonArray("wallpapers")) {
            JsonObject o = w.getAsJsonObject();
            if (o.get("category_id").getAsString().equals(category.category_id) && o.get("type").getAsString().equals("static")) {
                expected++;
            }
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityCategoryDetails.class);
        intent.putExtra("key.EXTRA_OBJC", category);
        ActivityController<ActivityCategoryDetails> controller = Robolectric.buildActivity(ActivityCategoryDetails.class, intent).setup();
        controllers.add(controller);
        ActivityCategoryDetails activity = controller.get();
        assertTrue("listed", AppRun.idleUntil(8000, () -> !activity.wallpapers.isEmpty() && !activity.loading));
        assertTrue(AppRun.visibleTexts(activity.getWindow().getDecorView()).contains(category.Name));
        // Only the first page loads: if PAGE_SIZE were 20, 30 matching wallpapers would give 20
        // rows and 5 would give 5.
        assertEquals(Math.min(expected, ActivityCategoryDetails.PAGE_SIZE), activity.wallpapers.size());
        for (Wallpaper w : activity.wallpapers) {
            assertEquals(category.category_id, w.category_id);
        }
        // Taken under sort choice 0; after the order is turned round this id is expected to be
        // last.
        String newest = activity.wallpapers.get(0).img_id;

        // "Oldest" from the sort dialog is kept and turns the order round
        activity.findViewById(R.id.btn_sort).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView choices = dialog.getListView();
        // Position 1 is the second choice, which must become the activity's sort order.
        choices.performItemClick(choices.getChildAt(1), 1, 1);
        assertEquals(1, activity.getSortOrder());
        // Waits until loading ends and the former first row has moved to the end of the list.
        assertTrue("sorted", AppRun.idleUntil(8000, () -> !activity.loading
                && newest.equals(activity.wallpapers.get(activity.wallpapers.size() - 1).img_id)));

        // The click must pass the clicked wallpaper and, in the bundle, a list as long as the
        // loaded wallpapers.
        activity.recyclerView.getChildAt(0).performClick();
        AppRun.idle(200);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityWallpaperDetail.class.getName(), started.getComponent().getClassName());
        assertEquals(activity.wallpapers.get(0).img_id, ((Wallpaper) started.getSerializableExtra("key.EXTRA_OBJC")).img_id);
        assertEquals(activity.wallpapers.size(), ((List<?>) started.getBundleExtra("key.BUNDLE").getSerializable("key.ARRAY_LIST")).size());
    }
}
