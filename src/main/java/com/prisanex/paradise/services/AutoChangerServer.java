package com.prisanex.paradise.services;

import helpers.AutoChangerEngine;

import android.service.wallpaper.WallpaperService;

public class AutoChangerServer extends WallpaperService {

    public final String logTag = "AutoWallpaperChangerService";
    public static final int STATE_IDLE = 0;
    public long lastChangeMillis = 0L;
    /**
     * Position of the picture shown, in the engine's list of saved pictures.
     */
    public int currentIndex = 0;

    /**
     * A new engine is made on each call; the system may keep more than one alive at once, such as
     * a preview and the home screen.
     */
    @Override
    public Engine onCreateEngine() {
        return new AutoChangerEngine(this);
    }

}
