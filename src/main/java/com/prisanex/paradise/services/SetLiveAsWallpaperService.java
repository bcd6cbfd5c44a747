/*
 * Live wallpaper service that, on creation, reads a stored path through Dispatcher into
 * liveWallpaperPath and returns a LiveWallpaperEngine built on itself for each engine request.
 */
package com.prisanex.paradise.services;

import app.theme.Dispatcher;

import helpers.LiveWallpaperEngine;

import android.service.wallpaper.WallpaperService;

public class SetLiveAsWallpaperService extends WallpaperService {
    public String liveWallpaperPath;
    public Dispatcher prefs;



    @Override
    public Engine onCreateEngine() {
        return new LiveWallpaperEngine(this);
    }
    @Override
    public void onCreate() {
        super.onCreate();
        prefs = new Dispatcher(this, 1);
        liveWallpaperPath = prefs.getPath();
    }


}
