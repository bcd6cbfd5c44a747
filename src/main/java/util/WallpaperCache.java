package util;

import java.util.ArrayList;

/** The wallpapers last listed, kept for the screens that open one of them. */
public final class WallpaperCache {

    public static ArrayList cachedWallpapers = new ArrayList();

    private WallpaperCache() {
    }
}
