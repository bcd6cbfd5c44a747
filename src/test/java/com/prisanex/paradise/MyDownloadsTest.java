/*
 * Checks the downloads screen against files written by AppRun.saveDownload. Each file gets a
 * colour and a number that is larger for the file expected nearer the top: 2,000,000 lists before
 * 1,000,000, and 3,000,000 reaches the top after a refresh. The adapter is not yet set right after
 * setup, so each check idles through AppRun.idleUntil with a five-second limit. The empty case is
 * checked twice: once with an empty folder, and once with the folder's path taken by a plain file.
 */
package com.prisanex.paradise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.prisanex.paradise.activities.ActivityMyDownloads;
import com.prisanex.paradise.activities.ActivityWallpaperDetail;
import com.prisanex.paradise.models.Wallpaper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import utils.AppUtils;


/**
 * Job 11, My downloads: the files of the download folder (where the detail screen saves) show
 * newest first, a click opens the file in the detail screen, a refresh picks up a new file, and
 * an empty folder shows the no-item message.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class MyDownloadsTest {

    /**
     * Reads img_path of the adapter's item at the given position. The cast takes the items to be
     * Wallpaper objects.
     */
    private static String path(ActivityMyDownloads activity, int position) {
        return ((Wallpaper) activity.adapter.items.get(position)).img_path;
    }

    @Test
    public void listsSavedFilesNewestFirst() throws Exception {
        AppRun.serverUp();
        File older = AppRun.saveDownload("older.jpg", 0xFFFF0000, 1_000_000L);
        File newer = AppRun.saveDownload("newer.jpg", 0xFF00FF00, 2_000_000L);

        ActivityMyDownloads activity = Robolectric.buildActivity(ActivityMyDownloads.class).setup().get();
        assertTrue("listed", AppRun.idleUntil(5000, () -> activity.adapter != null));
        assertEquals(2, activity.adapter.getItemCount());
        assertEquals(newer.getAbsolutePath(), path(activity, 0));
        assertEquals(older.getAbsolutePath(), path(activity, 1));
        assertEquals(View.VISIBLE, activity.recyclerView.getVisibility());
        // Two child views show that both rows are laid out on the 640dp-tall screen, not just
        // counted by the adapter.
        assertEquals(2, activity.recyclerView.getChildCount());

        // A click opens that file in the detail screen.
        activity.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityWallpaperDetail.class.getName(), next.getComponent().getClassName());
        // The detail screen receives the item under key.EXTRA_OBJC, with the clicked file's path.
        assertEquals(older.getAbsolutePath(), ((Wallpaper) next.getSerializableExtra("key.EXTRA_OBJC")).img_path);

        // Pull to refresh reads the folder again.
        File newest = AppRun.saveDownload("newest.jpg", 0xFF0000FF, 3_000_000L);
        activity.swipeRefresh.setRefreshing(true);
        // setRefreshing plus a RefreshListener built for this activity take the place of a pull
        // gesture.
        new listeners.RefreshListener(activity).onRefresh();
        assertTrue("refreshed", AppRun.idleUntil(5000, () -> activity.adapter.getItemCount() == 3));
        assertEquals(newest.getAbsolutePath(), path(activity, 0));
    }

    @Test
    public void emptyFolderShowsNoItem() throws Exception {
        AppRun.serverUp();
        Context context = RuntimeEnvironment.getApplication();
        ActivityMyDownloads activity = Robolectric.buildActivity(ActivityMyDownloads.class).setup().get();
        assertTrue("no item shown", AppRun.idleUntil(5000,
                () -> activity.findViewById(R.id.lyt_no_item).getVisibility() == View.VISIBLE));
        assertTrue(AppRun.visibleTexts(activity.getWindow().getDecorView()).contains(context.getString(R.string.no_wall_found)));

        // A download folder that cannot be listed shows the same.
        File folder = new File(AppUtils.getDownloadPath());
        // delete() succeeds only on an empty folder, which the first half of this test has shown.
        // A plain file at the same path then exists but cannot be listed as a directory. The &&
        // makes the assertion fail if either step fails.
        assertTrue(folder.delete() && folder.createNewFile());
        ActivityMyDownloads unreadable = Robolectric.buildActivity(ActivityMyDownloads.class).setup().get();
        assertTrue("no item shown", AppRun.idleUntil(5000,
                () -> unreadable.findViewById(R.id.lyt_no_item).getVisibility() == View.VISIBLE));
    }
}
