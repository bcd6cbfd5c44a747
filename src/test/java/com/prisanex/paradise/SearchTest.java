/*
 * Drives ActivitySearch through its fields and listeners against the content server, as the
 * keyboard, the scroll position and taps would. Each test opens activities through open(), which
 * records their controllers so tearDown can pause, stop and destroy them before the server goes
 * down. results() drops native entries and the "-99" entry that footerShown() treats as the
 * load-more footer at the end of the list. Recent searches are cleared before each test, so a
 * first search starts with an empty suggestion list and its query is the first suggestion
 * afterwards.
 */
package com.prisanex.paradise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.prisanex.paradise.activities.ActivitySearch;
import com.prisanex.paradise.activities.ActivityWallpaperDetail;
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
import java.util.Locale;

/**
 * Job 9: ActivitySearch against the stand-in content server: a word lists the wallpapers whose
 * names or tags match, a second page loads on scroll, the query is a recent search next time, an
 * empty query shows the message, a word without match shows the no-result layout, a result opens
 * its detail screen, and a failed request shows the failed state whose retry searches again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class SearchTest {

    /**
     * Holds every controller open() creates, including the second screen in the first test, so
     * none is left running after a test.
     */
    private final List<ActivityController<ActivitySearch>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        AppRun.serverUp();
        // Without this, earlier queries would fill the suggestion list and the zero-count and
        // first-item checks would fail.
        RuntimeEnvironment.getApplication().getSharedPreferences("PREF_RECENT_SEARCH", Context.MODE_PRIVATE)
                .edit().clear().commit();
    }

    @After
    public void tearDown() {
        for (ActivityController<ActivitySearch> controller : controllers) {
            controller.pause().stop().destroy();
        }
        AppRun.serverDown();
    }

    private ActivitySearch open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivitySearch.class);
        // Picks the kind of search; the home screen's search button puts "category" under the same
        // key.
        intent.putExtra("key.EXTRA_OBJC", "wallpaper");
        ActivityController<ActivitySearch> controller = Robolectric.buildActivity(ActivitySearch.class, intent).setup();
        controllers.add(controller);
        // Short idle so the setup work queued on the looper has run before the test reads the
        // screen.
        AppRun.idle(200);
        return controller.get();
    }

    private static void type(ActivitySearch activity, String text) {
        activity.etSearch.setText(text);
        // The search starts from the keyboard's search action, not from a text change alone.
        activity.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static List<Wallpaper> results(ActivitySearch activity) {
        List<Wallpaper> list = new ArrayList<>();
        for (Object o : activity.wallpapers) {
            Wallpaper w = (Wallpaper) o;
            // An entry counts only if it is not native and not the "-99" footer, so page sizes and
            // id checks see real wallpapers only.
            if (!w.isNative() && !"-99".equals(w.getImg_id())) list.add(w);
        }
        return list;
    }

    private static boolean footerShown(ActivitySearch activity) {
        // The footer is identified only by its "-99" id in the last slot; an empty list never
        // shows one.
        return !activity.wallpapers.isEmpty()
                && "-99".equals(((Wallpaper) activity.wallpapers.get(activity.wallpapers.size() - 1)).getImg_id());
    }

    @Test
    public void searchPagesRemembersAndOpens() {
        ActivitySearch activity = open();
        assertEquals(View.VISIBLE, activity.lytSuggestion.getVisibility());
        assertEquals(0, activity.suggestionAdapter.getItemCount());

        type(activity, "nature");
        // The first page holds 30 results, and loading must also be over before the list is read.
        assertTrue("first page", AppRun.idleUntil(5000, () -> results(activity).size() == 30 && !activity.isLoading));
        assertEquals(View.GONE, activity.lytSuggestion.getVisibility());
        assertTrue(footerShown(activity));
        for (Wallpaper w : results(activity)) {
            // A match may come from the category name as well as the name and the tags.
            String text = (w.image_name + " " + w.img_tags + " " + w.category_name).toLowerCase(Locale.ROOT);
            assertTrue(w.image_name, text.contains("nature"));
        }
        RecyclerView list = activity.recyclerView;
        assertEquals(activity.wallpapers.size(), list.getAdapter().getItemCount());
        // Starts observing the adapter here, so only changes made by the second page load are
        // counted and ordered.
        AppRun.Announced announced = new AppRun.Announced(list.getAdapter());

        // scrolling to the footer loads the rest, without repeating what is shown
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue("second page", AppRun.idleUntil(5000, () -> results(activity).size() > 30 && !activity.isLoading));
        List<Wallpaper> all = results(activity);
        HashSet<String> ids = new HashSet<>();
        for (Wallpaper w : all) ids.add(w.getImg_id());
        // The set has the same size as the list only if no id appears twice across the two pages.
        assertEquals(all.size(), ids.size());
        // A second page shorter than 30 means no page follows, so no footer is appended and page
        // stays at 2.
        assertFalse("short last page: no footer", footerShown(activity));
        assertEquals(2, activity.page);
        // the footer's removal and the new rows were announced where they happened
        assertTrue(announced.inOrder);
        // The announced changes add up to the whole list size, as the adapter was told about every
        // row the load touched.
        assertEquals(activity.wallpapers.size(), announced.count);

        // a result opens its detail screen
        Wallpaper still = null;
        int position = 0;
        for (int i = 0; i < activity.wallpapers.size() && still == null; i++) {
            Wallpaper w = (Wallpaper) activity.wallpapers.get(i);
            // A still image is one with no video path, no movements and no native flag; the search
            // keeps the first one and its position for the click.
            if (w.vid_path == null && w.getMovementsString() == null && !w.isNative()) {
                still = w;
                position = i;
            }
        }
        assertNotNull(still);
        // Calls the adapter's listener directly with the row and its index, as a tap on that row
        // would.
        activity.wallpaperAdapter.clickListener.onItemClick(still, position);
        AppRun.idle(300);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(ActivityWallpaperDetail.class.getName(), started.getComponent().getClassName());
        assertEquals(still.getImg_id(), ((Wallpaper) started.getSerializableExtra("key.EXTRA_OBJC")).getImg_id());

        // the query is a recent search next time, and a click on it searches it
        ActivitySearch again = open();
        assertEquals("nature", again.suggestionAdapter.items.get(0));
        again.suggestionAdapter.clickListener.onSuggestionClick("nature", 0);
        assertEquals("nature", again.etSearch.getText().toString());
        // Clicking the suggestion fills the field and searches, which again yields the 30-result
        // first page.
        assertTrue(AppRun.idleUntil(5000, () -> results(again).size() == 30));
    }

    @Test
    public void emptyQueryNoMatchAndFailure() throws Exception {
        ActivitySearch activity = open();

        // Spaces alone count as an empty query: the prompt text is shown and nothing is loaded.
        type(activity, "   ");
        AppRun.idle(300);
        assertTrue(AppRun.visibleTexts(activity.getWindow().getDecorView())
                .contains(activity.getString(R.string.msg_search_input)));
        assertTrue(activity.wallpapers.isEmpty());

        type(activity, "qqqzzz");
        assertTrue("no result", AppRun.idleUntil(5000, () -> !activity.isLoading));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lyt_no_item).getVisibility());
        // No match shows the empty layout and hides the list, rather than showing an empty list.
        assertEquals(View.GONE, activity.recyclerView.getVisibility());

        // offline with the server down: the failed state; retry searches again once it is back
        AppRun.serverDown();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // Both the server and the active network are taken away; the saved network is put back
        // before the retry.
        shadowOf(cm).setActiveNetworkInfo(null);
        type(activity, "city");
        assertTrue("failed", AppRun.idleUntil(8000, () -> !activity.isLoading));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lyt_failed).getVisibility());

        AppRun.serverUp();
        shadowOf(cm).setActiveNetworkInfo(online);
        // The retry searches the last query, "city", once the server and network are back.
        activity.findViewById(R.id.failed_retry).performClick();
        assertTrue("retry", AppRun.idleUntil(5000, () -> results(activity).size() > 0 && !activity.isLoading));
        assertEquals(View.GONE, activity.findViewById(R.id.lyt_failed).getVisibility());
        for (Wallpaper w : results(activity)) {
            // The fields are joined without spaces here, which still matches since "city" must lie
            // inside one of them.
            assertTrue((w.image_name + w.img_tags + w.category_name).toLowerCase(Locale.ROOT).contains("city"));
        }
    }
}
