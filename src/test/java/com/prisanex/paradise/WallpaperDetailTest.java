/*
 * Tests ActivityWallpaperDetail by clicking its buttons and reading the results from dialogs, the
 * download folder, started intents, the shadow WallpaperManager and FavoriteDatabase. setUp
 * fetches the wallpaper list from the server and keeps the first three static ones. open() starts
 * the screen the way the lists do, and choose() answers the set-target dialog. Option 0 of that
 * dialog sets the home screen, 1 the lock screen, 2 both, and 3 opens the crop screen.
 */
package com.prisanex.paradise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.prisanex.paradise.activities.ActivityCropWallpaper;
import com.prisanex.paradise.activities.ActivityWallpaperDetail;
import com.prisanex.paradise.models.Wallpaper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWallpaperManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import api.ApiClient;
import database.FavoriteDatabase;
import utils.AppUtils;

/**
 * Job 5, the wallpaper detail screen, against the stand-in content server: each button of a static
 * wallpaper gives its result (info dialog, file saved and counted, share intent with the file, set
 * on the chosen screens, crop and set, favourite). Also the set targets and the favourite toggle.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class WallpaperDetailTest {

    /**
     * The application context and its WallpaperManager, reset for each test.
     */
    private Context context;
    private WallpaperManager manager;
    /**
     * Up to three static wallpapers from the server; the tests use indexes 0, 1 and 2, so the
     * server must offer at least three.
     */
    private List<Wallpaper> wallpapers;

    @Before
    public void setUp() throws Exception {
        AppRun.serverUp();
        context = RuntimeEnvironment.getApplication();
        manager = WallpaperManager.getInstance(context);
        wallpapers = new ArrayList<>();
        // Fetched synchronously through the API client with blank arguments; entries with a video
        // path or a folder name are skipped, so only still images remain.
        for (Wallpaper w : ApiClient.getApi().getWallpaperList("", "", "").execute().body().posts) {
            if (TextUtils.isEmpty(w.vid_path) && TextUtils.isEmpty(w.getFolder_name()) && wallpapers.size() < 3) {
                wallpapers.add(w);
            }
        }
    }

    /** The detail screen as the lists open it: the list in a bundle, the tapped one and its place. */
    private ActivityWallpaperDetail open(int index) {
        Bundle bundle = new Bundle();
        // The whole list goes in as an ArrayList under key.ARRAY_LIST, so the carousel can move
        // between entries.
        bundle.putSerializable("key.ARRAY_LIST", new ArrayList<>(wallpapers));
        Intent intent = new Intent(context, ActivityWallpaperDetail.class)
                .putExtra("key.BUNDLE", bundle)
                .putExtra("key.EXTRA_OBJC", wallpapers.get(index))
                .putExtra("POSITION_ID", index);
        ActivityWallpaperDetail activity = Robolectric.buildActivity(ActivityWallpaperDetail.class, intent).setup().get();
        AppRun.idle(300);
        return activity;
    }

    /** Picks an entry of the set dialog showing now and presses OK. */
    private void choose(int which) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Selects the entry at position which, then confirms with the positive button.
        dialog.getListView().performItemClick(null, which, which);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // the dialog hands the click to its listener through the main looper
        AppRun.idle(200);
    }

    private int downloadsOnServer(String id) throws Exception {
        // Reads the download counter the server holds for one wallpaper, so a save can be checked
        // as an increase of exactly one.
        return ApiClient.getApi().getOneWallpaper(id).execute().body().wallpaper.downloads;
    }

    @Test
    public void eachButtonGivesItsResult() throws Exception {
        ActivityWallpaperDetail activity = open(1);
        Wallpaper wallpaper = wallpapers.get(1);
        assertEquals(wallpaper.img_id, activity.wallpaper.img_id);
        AppRun.idle(1500);
        AppRun.screenshot(activity, "wallpaper_detail");

        // info
        activity.findViewById(R.id.btn_info).performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals(wallpaper.image_name, ((TextView) info.findViewById(R.id.txt_wallpaper_name)).getText().toString());
        assertEquals(wallpaper.resolution, ((TextView) info.findViewById(R.id.txt_resolution)).getText().toString());
        assertEquals(String.valueOf(wallpaper.views), ((TextView) info.findViewById(R.id.txt_view_count)).getText().toString());
        info.dismiss();

        // save: the file lands in the download folder and the server counts it
        int before = downloadsOnServer(wallpaper.img_id);
        activity.findViewById(R.id.btn_save).performClick();
        // The expected file is the wallpaper's img_path inside the download folder.
        File saved = new File(AppUtils.getDownloadPath(), wallpaper.img_path);
        assertTrue("saved", AppRun.idleUntil(10000, saved::exists));
        assertTrue(AppRun.idleUntil(5000, () -> {
            try {
                return downloadsOnServer(wallpaper.img_id) == before + 1;
            } catch (Exception e) {
                return false;
            }
        }));

        // share: a chooser over ACTION_SEND with the fetched file
        activity.findViewById(R.id.btn_share).performClick();
        // peek leaves the intent in place, so the getNextStartedActivity below still finds it.
        assertTrue(AppRun.idleUntil(10000, () -> shadowOf(activity).peekNextStartedActivity() != null));
        // The started intent is a chooser, and the actual ACTION_SEND intent sits inside it under
        // EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The file is shared through a content URI under the app's provider authority, not as a
        // raw file path.
        assertEquals("com.prisanex.paradise.provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith(wallpaper.img_path));

        // set on the lock screen only
        activity.findViewById(R.id.btn_set_wallpaper).performClick();
        choose(1);
        assertTrue("lock set", AppRun.idleUntil(10000, () -> shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK) != null));
        // Lock only: the home bitmap stays null.
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));

        // crop and set: the crop screen gets the image, a part of it goes on the home screen
        activity.findViewById(R.id.btn_set_wallpaper).performClick();
        choose(3);
        // The crop option starts ActivityCropWallpaper instead of setting anything.
        Intent cropIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityCropWallpaper.class.getName(), cropIntent.getComponent().getClassName());
        // Robolectric does not launch the crop screen, so it is built from the recorded intent.
        ActivityCropWallpaper crop = Robolectric.buildActivity(ActivityCropWallpaper.class, cropIntent).setup().get();
        // Done becomes enabled once the image is in the crop view, which marks the point where
        // cropping can begin.
        assertTrue("image in crop view", AppRun.idleUntil(10000, () -> crop.findViewById(R.id.btn_done).isEnabled()));
        // Selects a 90 by 160 area at the top left.
        crop.cropImageView.setCropRect(new Rect(0, 0, 90, 160));
        AppRun.idle(300);
        AppRun.screenshot(crop, "crop_wallpaper");
        crop.findViewById(R.id.btn_done).performClick();
        // Done asks for the target again, and option 0 puts the crop on the home screen.
        choose(0);
        assertTrue("cropped home set", AppRun.idleUntil(10000, () -> shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM) != null));
        Bitmap home = shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // The home bitmap has the cropped bitmap's width, not the full image's width.
        assertEquals(crop.croppedBitmap.getWidth(), home.getWidth());
        assertTrue(home.getWidth() < 180);
        assertTrue("crop screen closes", AppRun.idleUntil(3000, crop::isFinishing));

        // favourite on, then off
        FavoriteDatabase favorites = new FavoriteDatabase(context);
        activity.findViewById(R.id.btn_favorite).performClick();
        assertTrue(favorites.isFavorite(wallpaper.img_id));
        activity.findViewById(R.id.btn_favorite).performClick();
        assertFalse(favorites.isFavorite(wallpaper.img_id));
    }

    @Test
    public void setTargetsHomeLockAndBoth() {
        // One row per option, giving home then lock, where 1 means a bitmap is expected.
        int[][] expected = {{1, 0}, {0, 1}, {1, 1}};
        for (int option = 0; option < 3; option++) {
            // Clears the bitmaps from the previous option so they cannot satisfy this option's
            // checks.
            ShadowWallpaperManager.reset();
            ActivityWallpaperDetail activity = open(0);
            activity.findViewById(R.id.btn_set_wallpaper).performClick();
            choose(option);
            AppRun.idleUntil(10000, () -> shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM) != null
                    || shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK) != null);
            // For "both", one target may land before the other, so the test idles a little more
            // after the first bitmap appears.
            AppRun.idle(500);
            assertEquals("home, option " + option, expected[option][0] == 1, shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
            assertEquals("lock, option " + option, expected[option][1] == 1, shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK) != null);
        }
    }

    @Test
    public void favouriteTogglesBothWaysAndFollowsTheCarousel() {
        ActivityWallpaperDetail activity = open(0);
        FavoriteDatabase favorites = new FavoriteDatabase(context);
        activity.findViewById(R.id.btn_favorite).performClick();
        assertTrue(favorites.isFavorite(wallpapers.get(0).img_id));
        // the carousel settling on the next item makes it the one the buttons act on
        activity.onCurrentItemChanged(null, 2);
        assertEquals(wallpapers.get(2).img_id, activity.wallpaper.img_id);
        activity.findViewById(R.id.btn_favorite).performClick();
        assertTrue(favorites.isFavorite(wallpapers.get(2).img_id));
        activity.onCurrentItemChanged(null, 0);
        activity.findViewById(R.id.btn_favorite).performClick();
        // Going back to 0 and toggling removes only that favourite; the one for index 2 stays.
        assertFalse(favorites.isFavorite(wallpapers.get(0).img_id));
        assertTrue(favorites.isFavorite(wallpapers.get(2).img_id));
        assertNotNull(activity.wallpaper);
    }
}
