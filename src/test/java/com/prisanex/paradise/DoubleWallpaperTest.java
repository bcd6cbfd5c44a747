/*
 * Drives the double-wallpaper page of MainActivity and ActivityDoubleWallpaperDetail under
 * Robolectric with native graphics, then judges the result through ShadowWallpaperManager's stored
 * lock and system bitmaps. setUp starts the content server and clears any wallpaper, bothSet
 * serves as the wait condition, and assertPairSet compares the centre pixel of each saved file
 * with the matching set bitmap within assertNear's tolerance. The second test bypasses the network
 * by handing FragmentResponseCallback bodies built by pairs, to check paging and the failed state.
 * The third writes two solid-colour files itself, so the detail screen finds them on disk.
 */
package com.prisanex.paradise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.prisanex.paradise.activities.ActivityDoubleWallpaperDetail;
import com.prisanex.paradise.activities.MainActivity;
import com.prisanex.paradise.callbacks.CallbackDoubleWallpaper;
import com.prisanex.paradise.fragments.DoubleWallpaperFragment;
import com.prisanex.paradise.fragments.FragmentResponseCallback;
import com.prisanex.paradise.models.DoubleWallpaper;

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
import java.io.FileInputStream;
import java.io.FileOutputStream;

import okhttp3.ResponseBody;
import retrofit2.Response;
import utils.AppUtils;

/**
 * Job 8, double wallpapers, against the stand-in content server: the double page lists the
 * server's pairs; confirming a pair downloads both full images and sets image 1 on the lock
 * screen and image 2 on the home screen, from the list and from the detail screen. Once, the
 * already-downloaded branch: with both files on disk nothing is fetched (the pair's names exist
 * nowhere on the server) and the pair is set at once.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class DoubleWallpaperTest {

    /**
     * The Robolectric application, used for the package manager, intents, string lookups and the
     * WallpaperManager instance.
     */
    private Context context;
    private WallpaperManager manager;

    @Before
    public void setUp() throws Exception {
        AppRun.serverUp();
        context = RuntimeEnvironment.getApplication();
        manager = WallpaperManager.getInstance(context);
        // Clearing the shadow's bitmaps here means bothSet only turns true once the current test
        // has set a pair, not because of a bitmap left by an earlier test.
        ShadowWallpaperManager.reset();
    }

    /**
     * Both flags must hold a bitmap, so a wait on this does not end after only the first image of
     * a pair has been set.
     */
    private boolean bothSet() {
        return shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK) != null
                && shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM) != null;
    }

    /**
     * Reads the pixel at the integer-halved coordinates; a 60x120 bitmap, as written by write, is
     * read at (30, 60).
     */
    private static int centre(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /**
     * Decodes the file as saved on disk; if BitmapFactory cannot decode it, it returns null and
     * centre then fails with a NullPointerException rather than an assertion message.
     */
    private static int centreOf(File file) throws Exception {
        try (FileInputStream in = new FileInputStream(file)) {
            return centre(BitmapFactory.decodeStream(in));
        }
    }

    /**
     * Sums the absolute red, green and blue differences and ignores alpha, passing when the sum is
     * under 40. For example, #ff0000 against #f00a0a gives 15+10+10=35 and passes, while #ff0000
     * against #e01010 gives 31+16+16=63 and fails.
     */
    private static void assertNear(String what, int expected, int actual) {
        int d = Math.abs(Color.red(expected) - Color.red(actual)) + Math.abs(Color.green(expected) - Color.green(actual))
                + Math.abs(Color.blue(expected) - Color.blue(actual));
        assertTrue(what + ": expected about #" + Integer.toHexString(expected) + " got #" + Integer.toHexString(actual), d < 40);
    }

    /** The lock bitmap shows image 1 and the home bitmap image 2 (their centres survive the crop). */
    private void assertPairSet(File image1, File image2) throws Exception {
        assertNear("lock screen", centreOf(image1), centre(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK)));
        assertNear("home screen", centreOf(image2), centre(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM)));
    }

    @Test
    public void listsPairsAndSetsOneFromTheListAndFromTheDetailScreen() throws Exception {
        // The launcher intent from the manifest starts the app the way the home screen would,
        // rather than building MainActivity directly.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        AppRun.idle(1000);
        BottomNavigationView navigation = main.findViewById(R.id.navigation);
        navigation.setSelectedItemId(R.id.navigation_double_wallpaper);
        DoubleWallpaperFragment page = null;
        // Scans every attached fragment for the double page; if several match, the last one found
        // is kept.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DoubleWallpaperFragment) {
                page = (DoubleWallpaperFragment) fragment;
            }
        }
        assertNotNull(page);
        // A lambda can only capture an effectively final variable, and page is reassigned in the
        // loop, so the lambda below captures this copy instead.
        DoubleWallpaperFragment list = page;
        // The wait requires laid-out child views as well as an adapter, because
        // findViewHolderForAdapterPosition below needs a bound row to click.
        assertTrue("pairs listed", AppRun.idleUntil(10000, () -> list.adapter != null && list.recyclerView.getChildCount() > 0));
        // The server's four pairs, fewer than a page, so no load-more row.
        assertEquals(4, list.wallpapers.size());
        // The first row must be the server's pair 301, which pins the list to the order the server
        // sends.
        assertEquals("301", list.wallpapers.get(0).post_id);
        assertEquals(4, list.adapter.getItemCount());

        // A row asks first; "yes" downloads both images and sets them.
        list.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The row click opens a confirmation dialog, found as the latest shown dialog; the cast
        // expects the androidx AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waits up to 20 seconds because both full images are downloaded before either is set.
        assertTrue("pair set from the list", AppRun.idleUntil(20000, this::bothSet));
        // Pairs confirmed from the list are saved in AppUtils.getWallpaperDir() as
        // double_<post_id>_a.jpg and _b.jpg; the detail screen saves to getSaveDirectory()
        // instead, as checked further down.
        File dir = new File(AppUtils.getWallpaperDir());
        assertPairSet(new File(dir, "double_301_a.jpg"), new File(dir, "double_301_b.jpg"));
        // The progress dialog may close after the bitmaps are set, so its dismissal is awaited
        // separately.
        assertTrue("progress closed", AppRun.idleUntil(3000, () -> !list.progressDialog.isShowing()));

        // The preview icon of the second row opens the detail screen of that pair.
        RecyclerView.ViewHolder row = list.recyclerView.findViewHolderForAdapterPosition(1);
        // The preview icon opens the detail screen instead of the confirmation dialog that a click
        // on the whole row opens.
        row.itemView.findViewById(R.id.img_preview).performClick();
        // Robolectric only records the started intent and does not launch it, so the detail
        // activity is built from this intent by hand below.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityDoubleWallpaperDetail.class.getName(), next.getComponent().getClassName());
        assertEquals("302", ((DoubleWallpaper) next.getSerializableExtra("key.EXTRA_OBJC")).post_id);

        // Clears the pair set from the list, so the next bothSet wait can only pass once the
        // detail screen has set its own pair.
        ShadowWallpaperManager.reset();
        ActivityDoubleWallpaperDetail detail = Robolectric.buildActivity(ActivityDoubleWallpaperDetail.class, next).setup().get();
        AppRun.idle(500);
        assertTrue(AppRun.visibleTexts(detail.getWindow().getDecorView()).contains(context.getString(R.string.double_title)));
        // No dialog is answered on this path; the set button alone leads to both wallpapers being
        // set.
        detail.findViewById(R.id.img_set).performClick();
        assertTrue("pair set from the detail screen", AppRun.idleUntil(20000, this::bothSet));
        File saved = new File(AppUtils.getSaveDirectory());
        assertPairSet(new File(saved, "double_302_a.jpg"), new File(saved, "double_302_b.jpg"));
        assertTrue("progress closed", AppRun.idleUntil(3000, () -> !detail.progressDialog.isShowing()));
    }

    /**
     * Builds a response body with status "ok" and count pairs, numbered upwards from firstId, with
     * only post_id filled; for example, pairs(3, 2000) yields posts 2000, 2001 and 2002.
     */
    private static CallbackDoubleWallpaper pairs(int count, int firstId) {
        CallbackDoubleWallpaper body = new CallbackDoubleWallpaper();
        body.status = "ok";
        for (int i = 0; i < count; i++) {
            DoubleWallpaper pair = new DoubleWallpaper();
            pair.post_id = String.valueOf(firstId + i);
            body.posts.add(pair);
        }
        return body;
    }

    @Test
    public void pageMadeVisibleBeforeItsViewLoadsPagesAndFails() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.idle(500);
        // A pager marks its current page visible before the page has a view.
        DoubleWallpaperFragment page = new DoubleWallpaperFragment();
        // Marking the page visible before it is added mirrors a pager's order, and the wait below
        // checks that the page still loads its four pairs.
        page.setUserVisibleHint(true);
        // commitNow attaches the fragment synchronously, so its view exists when the wait starts.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertTrue("pairs listed", AppRun.idleUntil(10000, () -> page.adapter != null && page.wallpapers.size() == 4));

        // A full page ends with the load-more row; the next page takes its place, as announced.
        new FragmentResponseCallback(1, page).onResponse(null, Response.success(pairs(30, 1000)));
        // A first-page response of 30 pairs, treated as a full page, replaces the four listed
        // pairs and adds the load-more row: 30 + 1 = 31 entries.
        assertEquals(31, page.wallpapers.size());
        // Announced watches the adapter from this point on; the checks below expect its inOrder
        // flag to be true and its count to equal the new list size.
        AppRun.Announced announced = new AppRun.Announced(page.adapter);
        // Setting page to 2 makes the next response count as a following page that is appended,
        // not as a first page.
        page.page = 2;
        new FragmentResponseCallback(1, page).onResponse(null, Response.success(pairs(3, 2000)));
        // The 3 new pairs take the load-more row's place: 31 - 1 + 3 = 33. No new load-more row
        // follows, because 3 is less than a full page.
        assertEquals(33, page.wallpapers.size());
        assertTrue(announced.inOrder);
        assertEquals(33, announced.count);

        // An error status shows the failed state.
        new FragmentResponseCallback(1, page).onResponse(null, Response.error(500, ResponseBody.create(null, "")));
        assertEquals(View.VISIBLE, page.rootView.findViewById(R.id.lyt_failed).getVisibility());
    }

    @Test
    public void alreadyDownloadedPairIsSetWithoutFetching() throws Exception {
        // The names written here do not exist on the server, so any attempt to fetch them would
        // fail instead of setting the pair.
        File dir = new File(AppUtils.getSaveDirectory());
        File lock = new File(dir, "on_disk_lock.jpg");
        File home = new File(dir, "on_disk_home.jpg");
        // Each file is a single solid colour, so any scaling or cropping keeps the centre pixel
        // exact, which lets the checks below use assertEquals rather than assertNear.
        write(lock, Color.RED);
        write(home, Color.BLUE);
        DoubleWallpaper pair = new DoubleWallpaper();
        pair.post_id = "9001";
        // img1 and img2 hold bare file names, which the detail screen resolves against the save
        // directory where the files were just written.
        pair.img1 = lock.getName();
        pair.img2 = home.getName();
        Intent open = new Intent(context, ActivityDoubleWallpaperDetail.class).putExtra("key.EXTRA_OBJC", pair);
        Activity detail = Robolectric.buildActivity(ActivityDoubleWallpaperDetail.class, open).setup().get();
        detail.findViewById(R.id.img_set).performClick();
        assertTrue("pair set", AppRun.idleUntil(10000, this::bothSet));
        assertEquals(Color.RED, centre(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK)));
        assertEquals(Color.BLUE, centre(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM)));
    }

    /**
     * Writes a 60x120 ARGB_8888 bitmap filled with one colour as PNG, which is lossless, even
     * though the callers use a .jpg name.
     */
    private static void write(File file, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(60, 120, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
