package ads;

/**
 * The detail screen keeps a slot for an ad helper (ActivityWallpaperDetail.adHelper) and clears
 * it when destroyed; its banner goes through BaseActivity.loadBannerAd, so nothing else is held
 * here.
 */
public final class AdHelper {
}
