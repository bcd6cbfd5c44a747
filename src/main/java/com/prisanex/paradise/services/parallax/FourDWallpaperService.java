package com.prisanex.paradise.services.parallax;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import com.prisanex.paradise.models.Wallpaper;

import java.util.ArrayDeque;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import app.parallax.render.ParallaxRenderer;
import app.parallax.render.RenderHost;
import app.parallax.render.Renderer;
import events.ListenerRegistry;
import render.PowerSaveReceiver;
import sensor.SensorController;
import sensor.SensorListener;
import util.GsonProvider;

/**
 * The 4D live wallpaper. Each engine draws the wallpaper saved as "four_d_wallpaper_path" (its
 * layers are the files ParallaxActivity downloaded) with ParallaxRenderer on a GL surface over the
 * engine's own surface, moved by the tilt sensors and the launcher's page offset, with the
 * preferences ParallaxActivity stores (range, delay, scroll, default_picture, power_saver).
 */
public class FourDWallpaperService extends WallpaperService {

    /** The placeholder preference value ParallaxActivity reads alongside its own. */
    public static final int defaultFlag = 0;

    @Override
    public Engine onCreateEngine() {
        return new ParallaxEngine();
    }

    /** The saved 4D wallpaper, or null when none has been set. */
    public Wallpaper getSavedWallpaper() {
        String json = getSharedPreferences("settings", Context.MODE_PRIVATE).getString("four_d_wallpaper_path", "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GsonProvider.get().fromJson(json, Wallpaper.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public class ParallaxEngine extends Engine implements GLSurfaceView.Renderer, RenderHost, SensorListener, Renderer {

        public EngineSurfaceView glView;
        /** The renderer of the saved wallpaper; refresh swaps it from any thread. */
        public volatile ParallaxRenderer renderer;
        /** GL thread only: the renderer that has been given the current surface. */
        private ParallaxRenderer surfaceRenderer;
        private EGLConfig eglConfig;
        private int surfaceWidth;
        private int surfaceHeight;
        public SensorController sensorController;
        public PowerSaveReceiver powerSaveReceiver;
        public SharedPreferences prefs;
        public boolean powerSaverEnabled;
        public boolean powerSaveMode;
        public boolean visible;

        /** A GLSurfaceView that draws on the engine's surface instead of a window's. */
        public final class EngineSurfaceView extends GLSurfaceView {

            public EngineSurfaceView(Context context) {
                super(context);
            }

            @Override
            public SurfaceHolder getHolder() {
                return getSurfaceHolder();
            }

            /** Stops the GL thread; the view is never attached to a window that would do it. */
            public void onDestroy() {
                super.onDetachedFromWindow();
            }
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            prefs = PreferenceManager.getDefaultSharedPreferences(FourDWallpaperService.this);
            glView = new EngineSurfaceView(FourDWallpaperService.this);
            // The same GL setup as ParallaxActivity: GLES 2, RGB 8/8/8, drawn only when asked.
            glView.setEGLContextClientVersion(2);
            glView.setEGLConfigChooser(8, 8, 8, 0, 0, 0);
            glView.setRenderer(this);
            glView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
            renderer = createRenderer();
            sensorController = new SensorController(FourDWallpaperService.this, this);
            powerSaverEnabled = prefs.getBoolean("power_saver", true);
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            powerSaveMode = powerManager.isPowerSaveMode();
            if (powerSaverEnabled) {
                powerSaveReceiver = new PowerSaveReceiver(this, powerManager, 0);
                registerReceiver(powerSaveReceiver, new IntentFilter(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED));
            }
            ListenerRegistry.register(this);
        }

        /** A renderer for the saved wallpaper with the stored preferences, or null without one. */
        public ParallaxRenderer createRenderer() {
            Wallpaper wallpaper = getSavedWallpaper();
            if (wallpaper == null || TextUtils.isEmpty(wallpaper.img_id)) {
                return null;
            }
            ParallaxRenderer created = new ParallaxRenderer(FourDWallpaperService.this, wallpaper, this, false);
            created.setParallaxStrength(prefs.getInt("range", 10));
            created.jitterLimit = 10 - prefs.getInt("delay", 10);
            created.setAutoScroll(prefs.getBoolean("scroll", true));
            created.setUsePlaceholder(prefs.getInt("default_picture", 0) == 0);
            return created;
        }

        @Override
        public void refresh() {
            ParallaxRenderer created = createRenderer();
            if (created == null) {
                return;
            }
            ParallaxRenderer old = renderer;
            renderer = created;
            if (old != null) {
                // Its ticker stops now; its textures go on the GL thread at the next frame.
                old.stopFrameTask();
                old.getScheduler().shutdown();
            }
            if (visible) {
                created.start();
            }
            requestRedraw();
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            ParallaxRenderer current = renderer;
            if (visible) {
                glView.onResume();
                if (!(powerSaverEnabled && powerSaveMode)) {
                    sensorController.register();
                }
                if (current != null) {
                    current.start();
                }
            } else {
                glView.onPause();
                sensorController.unregister();
                if (current != null) {
                    current.stopFrameTask();
                }
            }
        }

        /** Battery saver changed while the "power_saver" option is on. */
        public void onPowerSaveChanged(boolean saving) {
            powerSaveMode = saving;
            if (!visible) {
                return;
            }
            if (saving) {
                sensorController.unregister();
                ParallaxRenderer current = renderer;
                if (current != null) {
                    current.applyOrientation(0f, 0f);
                }
            } else {
                sensorController.register();
            }
        }

        @Override
        public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
            ParallaxRenderer current = renderer;
            if (current == null) {
                return;
            }
            // The launcher page is where the view rests; with auto scroll on it also pans there.
            current.setRestOffset(xOffset);
            if (current.autoScroll) {
                ArrayDeque<Float> queue = current.getOffsetQueue();
                synchronized (queue) {
                    queue.offer(xOffset);
                }
            }
        }

        @Override
        public void onSensorChanged(float[] values) {
            ParallaxRenderer current = renderer;
            if (current == null) {
                return;
            }
            // The same axes as ParallaxActivity: swapped, with values[2] negated, in portrait.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                current.applyOrientation(values[1], values[2]);
            } else {
                current.applyOrientation(-values[2], values[1]);
            }
        }

        @Override
        public void requestRedraw() {
            if (glView != null) {
                glView.requestRender();
            }
        }

        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            eglConfig = config;
            surfaceRenderer = renderer;
            if (surfaceRenderer != null) {
                surfaceRenderer.onSurfaceCreated(gl, config);
            } else {
                GLES20.glClearColor(0f, 0f, 0f, 1f);
            }
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
            surfaceWidth = width;
            surfaceHeight = height;
            if (surfaceRenderer != null) {
                surfaceRenderer.onSurfaceChanged(gl, width, height);
            } else {
                GLES20.glViewport(0, 0, width, height);
            }
        }

        @Override
        public void onDrawFrame(GL10 gl) {
            ParallaxRenderer current = renderer;
            if (current != surfaceRenderer) {
                // refresh swapped the wallpaper: the old one frees its textures here, on the GL
                // thread, and the new one is given the surface before its first frame.
                if (surfaceRenderer != null) {
                    surfaceRenderer.release();
                }
                surfaceRenderer = current;
                if (current != null) {
                    current.onSurfaceCreated(gl, eglConfig);
                    current.onSurfaceChanged(gl, surfaceWidth, surfaceHeight);
                }
            }
            if (current == null) {
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
                return;
            }
            current.onDrawFrame(gl);
        }

        @Override
        public void onDestroy() {
            ListenerRegistry.unregister(this);
            visible = false;
            sensorController.unregister();
            if (powerSaveReceiver != null) {
                try {
                    unregisterReceiver(powerSaveReceiver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                powerSaveReceiver = null;
            }
            ParallaxRenderer current = renderer;
            renderer = null;
            if (current != null) {
                // The GL context goes with the view below, and the textures with it.
                current.stopFrameTask();
                current.getScheduler().shutdown();
            }
            glView.onDestroy();
            super.onDestroy();
        }
    }
}
