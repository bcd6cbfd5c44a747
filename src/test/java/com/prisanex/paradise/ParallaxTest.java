package com.prisanex.paradise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;

import com.prisanex.paradise.activities.ParallaxActivity;
import com.prisanex.paradise.models.Wallpaper;
import com.prisanex.paradise.services.parallax.FourDWallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSensor;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import api.ApiClient;
import app.parallax.render.ParallaxRenderer;
import database.FavoriteDatabase;
import util.GsonProvider;
import utils.AppUtils;

/**
 * Job 7, the 4D parallax wallpaper, against the stand-in content server: the layers download
 * with progress, the renderer is built over those files, a tilt moves the layers, "set" reaches
 * the live wallpaper chooser and RESULT_OK stores four_d_wallpaper_path, which makes a running
 * FourDWallpaperService engine load it. Robolectric has no GL, so the test makes the GL
 * callbacks itself (GLES20 calls do nothing here). Also the renderer's own rules, once each.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class ParallaxTest {

    private static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
            new Class[]{GL10.class}, (proxy, method, args) -> null);
    private static final EGLConfig EGL_CONFIG = new EGLConfig() {
    };

    @Test
    public void downloadsRendersTiltsAndSets() throws Exception {
        AppRun.serverUp();
        Context context = RuntimeEnvironment.getApplication();
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor rotation = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
        shadowOf(sensorManager).addSensor(rotation);

        // A 4D wallpaper engine already running, with no wallpaper saved yet.
        FourDWallpaperService service = Robolectric.setupService(FourDWallpaperService.class);
        FourDWallpaperService.ParallaxEngine engine = (FourDWallpaperService.ParallaxEngine) service.onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        assertNull(engine.renderer);

        // A 4D item from the server, opened as the lists open it.
        Wallpaper wallpaper = ApiClient.getApi().getParallaxWallpapers("").execute().body().posts.get(0);
        Intent open = new Intent(context, ParallaxActivity.class).putExtra("key.EXTRA_OBJC", wallpaper);
        ActivityController<ParallaxActivity> controller = Robolectric.buildActivity(ParallaxActivity.class, open).setup();
        ParallaxActivity activity = controller.get();

        // The three layers download, each bar to 100, then "download completed" and its button.
        assertTrue("layers downloaded", AppRun.idleUntil(60000,
                () -> activity.findViewById(R.id.txt_done).getVisibility() == View.VISIBLE));
        File dir = new File(AppUtils.getWallpaperDir(wallpaper.img_id));
        for (String layer : new String[]{"l1.png", "l2.png", "l3.png"}) {
            assertTrue(layer, new File(dir, layer).length() > 0);
        }
        assertEquals(100, activity.progressLayer1.getProgress());
        assertEquals(100, activity.progressLayer2.getProgress());
        assertEquals(100, activity.progressLayer3.getProgress());
        assertEquals(context.getString(R.string.download_completed), activity.currentSizeText.getText().toString());

        // The renderer over those files, in a GL view on the screen.
        activity.findViewById(R.id.txt_done).performClick();
        ParallaxRenderer renderer = activity.wallpaperRenderer;
        assertNotNull(renderer);
        assertEquals(activity.glView.getParent(), activity.findViewById(R.id.rl_main_parallax));
        assertEquals(3, renderer.getLayerCount());
        assertEquals(new File(dir, "l1.png").getAbsolutePath(), renderer.getFilePaths()[0]);
        renderer.onSurfaceCreated(GL, EGL_CONFIG);
        renderer.onSurfaceChanged(GL, 270, 480);
        renderer.onDrawFrame(GL);
        for (int i = 0; i < 3; i++) {
            assertNotNull("layer " + i + " loaded", renderer.getLayers()[i]);
            assertEquals(480, renderer.getLayers()[i].height);
        }
        // Built with the placeholder flag, a renderer loads no layer.
        ParallaxRenderer placeholder = new ParallaxRenderer(context, wallpaper, () -> { }, true);
        placeholder.onSurfaceChanged(GL, 270, 480);
        placeholder.onDrawFrame(GL);
        assertNull(placeholder.getLayers()[0]);
        placeholder.release();

        // A tilt: the first event is the neutral attitude, the second turns 0.4 rad about y.
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(rotation).setValues(new float[]{0f, 0f, 0f, 1f}).setTimestamp(1).build());
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(rotation).setValues(new float[]{0f, (float) Math.sin(0.2), 0f, (float) Math.cos(0.2)})
                .setTimestamp(2).build());
        float target = renderer.getOrientationOffsetX()[0];
        assertTrue("tilt moves layer 1", Math.abs(target) > 0.001f);
        // The renderer's ticker eases the drawn offset to it.
        assertTrue("ticker follows the tilt", AppRun.idleUntil(3000,
                () -> Math.abs(renderer.getCurrentOrientationOffsetX()[0] - target) < 1e-4f));

        // Favourite toggles in the favourites table.
        activity.findViewById(R.id.img_favoriteLL).performClick();
        assertTrue(new FavoriteDatabase(context).isFavorite(wallpaper.img_id));

        // "set" opens the live wallpaper chooser on our service and keeps the item as the temp.
        activity.findViewById(R.id.img_setLL).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", chooser.intent.getAction());
        assertEquals(new ComponentName(activity, FourDWallpaperService.class),
                chooser.intent.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT"));
        String temp = context.getSharedPreferences("settings", 0).getString("four_d_wallpaper_path_temp", "");
        assertEquals(wallpaper.img_id, GsonProvider.get().fromJson(temp, Wallpaper.class).img_id);

        // RESULT_OK stores it, and the running engine loads it.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, null);
        String saved = context.getSharedPreferences("settings", 0).getString("four_d_wallpaper_path", "");
        assertEquals(wallpaper.img_id, GsonProvider.get().fromJson(saved, Wallpaper.class).img_id);
        assertNotNull("engine refreshed", engine.renderer);
        assertEquals(new File(dir, "l3.png").getAbsolutePath(), engine.renderer.getFilePaths()[2]);
        engine.onSurfaceCreated(GL, EGL_CONFIG);
        engine.onSurfaceChanged(GL, 270, 480);
        engine.onDrawFrame(GL);
        assertNotNull(engine.renderer.getLayers()[0]);

        engine.onDestroy();
        controller.pause().stop().destroy();
    }

    @Test
    public void rendererRules() {
        Context context = RuntimeEnvironment.getApplication();
        Wallpaper wallpaper = new Wallpaper();
        wallpaper.setImg_id("rules");
        wallpaper.setMovements("0,1,2");
        wallpaper.setSpeed_division("1,2,4");
        AtomicInteger redraws = new AtomicInteger();
        ParallaxRenderer renderer = new ParallaxRenderer(context, wallpaper, redraws::incrementAndGet, false);
        renderer.onSurfaceChanged(GL, 1080, 1920);

        // Narrower than the surface: full width, centre-cropped to the surface aspect.
        Bitmap cropped = renderer.fitBitmap(Bitmap.createBitmap(1000, 2000, Bitmap.Config.ARGB_8888));
        assertEquals(1000, cropped.getWidth());
        assertEquals(1777, cropped.getHeight());
        // Wider and taller than 1.1 surface heights: scaled to that height, aspect kept.
        Bitmap scaled = renderer.fitBitmap(Bitmap.createBitmap(2000, 3000, Bitmap.Config.ARGB_8888));
        assertEquals(2112, scaled.getHeight());
        assertEquals(1408, scaled.getWidth());

        // Movement type 0 follows the tilt, the others move against it, divided by their speed.
        renderer.setParallaxStrength(10);
        renderer.applyOrientation(0.5f, 0.2f);
        float along = (float) (renderer.getParallaxStrength() * Math.sin(0.5));
        assertEquals(along, renderer.getOrientationOffsetX()[0], 1e-6f);
        assertEquals(-along / 2, renderer.getOrientationOffsetX()[1], 1e-6f);
        assertEquals(-along / 4, renderer.getOrientationOffsetX()[2], 1e-6f);

        // A tick moves the drawn offsets towards those and asks for a frame.
        int before = redraws.get();
        renderer.getFrameTicker().run();
        float current = renderer.getCurrentOrientationOffsetX()[0];
        assertTrue(current > 0f && current < along);
        assertTrue(redraws.get() > before);
        renderer.release();
    }
}
