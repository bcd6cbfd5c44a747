/*
 * Seeds FavoriteDatabase directly, opens ActivityFavorites and reads the FavoriteFragment it
 * hosts, through both its adapter items and its views. Between checks, favourites are removed in
 * the database while the activity is stopped, and the same controller is then restarted and
 * resumed. The assertions on the same fragment instance therefore show that the list is read again
 * on return, not kept from the first load.
 */
package com.prisanex.paradise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prisanex.paradise.activities.ActivityFavorites;
import com.prisanex.paradise.activities.ActivityWallpaperDetail;
import com.prisanex.paradise.fragments.FavoriteFragment;
import com.prisanex.paradise.models.Wallpaper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import database.FavoriteDatabase;

/**
 * Job 10, the favourites screen over tbl_favorite: two favourites show newest first, a click
 * opens the item's detail screen, and coming back after one was removed there shows only the
 * other; with none left the empty layout shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class FavoritesTest {

    /**
     * Fills only the fields a favourite row and the detail intent need: id, name, an image path
     * derived from the name, and the "image" type.
     */
    private static Wallpaper wallpaper(String id, String name) {
        Wallpaper w = new Wallpaper();
        w.img_id = id;
        w.image_name = name;
        w.img_path = name + ".jpg";
        w.type = "image";
        return w;
    }

    /**
     * Reads the adapter's backing list directly and casts it, expecting only Wallpaper entries at
     * the position asked for.
     */
    private static Wallpaper row(FavoriteFragment fragment, int position) {
        return (Wallpaper) fragment.adapter.items.get(position);
    }

    @Test
    public void listsFavouritesNewestFirstAndRefreshesAfterRemoval() throws Exception {
        AppRun.serverUp();
        Context context = RuntimeEnvironment.getApplication();
        FavoriteDatabase database = new FavoriteDatabase(context);
        Wallpaper older = wallpaper("11", "older");
        Wallpaper newer = wallpaper("12", "newer");
        // No time is set on either item, so the expected order of 12 before 11 depends only on
        // this insertion order, with the later insert listed first.
        database.addFavorite(older);
        database.addFavorite(newer);

        ActivityController<ActivityFavorites> controller = Robolectric.buildActivity(ActivityFavorites.class).setup();
        ActivityFavorites activity = controller.get();
        AppRun.idle(500);
        // The fragment is looked up in the container the activity hosts it in, and the same
        // reference is reused after each restart.
        FavoriteFragment fragment = (FavoriteFragment) activity.getSupportFragmentManager().findFragmentById(R.id.contentContainer);
        assertEquals(2, fragment.adapter.getItemCount());
        assertEquals("12", row(fragment, 0).img_id);
        assertEquals("11", row(fragment, 1).img_id);
        assertEquals(View.GONE, fragment.rootView.findViewById(R.id.lyt_not_found).getVisibility());
        RecyclerView grid = fragment.rootView.findViewById(R.id.recyclerView);
        // Both favourites fit the 360x640 dp screen, so both rows are laid out as children.
        assertEquals(2, grid.getChildCount());

        // A click opens the detail screen of that favourite.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityWallpaperDetail.class.getName(), next.getComponent().getClassName());
        assertEquals("12", ((Wallpaper) next.getSerializableExtra("key.EXTRA_OBJC")).img_id);

        // Un-favourited there; back on this screen the list is read again.
        controller.pause().stop();
        // The removal is made in the database while the activity is stopped, the same change the
        // detail screen's favourite toggle makes.
        database.removeFavorite(newer);
        controller.restart().resume();
        // Idling lets the reload triggered by the resume finish before the adapter is counted.
        AppRun.idle(300);
        assertEquals(1, fragment.adapter.getItemCount());
        assertEquals("11", row(fragment, 0).img_id);

        controller.pause().stop();
        database.removeFavorite(older);
        controller.restart().resume();
        AppRun.idle(300);
        assertEquals(0, fragment.adapter.getItemCount());
        // With no favourites left, the lyt_not_found layout turns visible and shows the
        // msg_no_favorite text.
        assertEquals(View.VISIBLE, fragment.rootView.findViewById(R.id.lyt_not_found).getVisibility());
        assertTrue(AppRun.visibleTexts(activity.getWindow().getDecorView()).contains(context.getString(R.string.msg_no_favorite)));
    }
}
