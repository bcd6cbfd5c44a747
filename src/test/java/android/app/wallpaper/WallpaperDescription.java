package android.app.wallpaper;

/** Named by Robolectric's ShadowWallpaperManager but absent from the SDK 35 android-all jar. */
public final class WallpaperDescription {
}
