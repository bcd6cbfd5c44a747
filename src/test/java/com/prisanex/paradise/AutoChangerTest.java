package com.prisanex.paradise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;

import com.prisanex.paradise.services.AutoChangerServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import helpers.AutoChangerEngine;

/**
 * Job 14, the auto wallpaper changer: AutoChangerServer started as Android starts a live
 * wallpaper creates its engine; with no saved wallpaper it draws the hint and changes nothing;
 * with two saved wallpapers it draws the newest, after the interval the next one, and its timer
 * stops when the wallpaper is hidden. Robolectric gives the engine no real surface, so what the
 * engine draws is drawn into a bitmap here.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class AutoChangerTest {

    private static int drawn(AutoChangerEngine engine) {
        Bitmap screen = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
        engine.drawPicture(new Canvas(screen));
        // Below the middle, where the hint text of an empty folder does not reach.
        return screen.getPixel(45, 130);
    }

    @Test
    public void drawsSavedWallpapersAndChangesAfterTheInterval() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AutoChangerServer service = Robolectric.setupService(AutoChangerServer.class);
        AutoChangerEngine engine = (AutoChangerEngine) service.onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());

        // No saved wallpaper: the hint is drawn, time passes, nothing changes.
        engine.onVisibilityChanged(true);
        assertEquals(Color.BLACK, drawn(engine));
        assertNull(engine.shownFile);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AutoChangerEngine.DEFAULT_INTERVAL + 1000));
        assertNull(engine.shownFile);
        assertNull(ShadowToast.getLatestToast());

        AppRun.saveDownload("first.png", Color.RED, 1_000_000L);
        AppRun.saveDownload("second.png", Color.GREEN, 2_000_000L);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.GREEN, drawn(engine));
        assertEquals("second.png", engine.shownFile.getName());

        // Before the interval nothing changes; once it has passed the next picture shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AutoChangerEngine.DEFAULT_INTERVAL / 2));
        assertEquals(Color.GREEN, drawn(engine));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AutoChangerEngine.DEFAULT_INTERVAL));
        assertEquals(Color.RED, drawn(engine));
        assertEquals("first.png", engine.shownFile.getName());
        assertEquals(context.getString(R.string.wall_changed), ShadowToast.getTextOfLatestToast());

        // Hidden: the timer stops, so no change happens however long it waits.
        engine.onVisibilityChanged(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AutoChangerEngine.DEFAULT_INTERVAL * 3));
        assertEquals(Color.RED, drawn(engine));
        engine.onDestroy();
    }
}
