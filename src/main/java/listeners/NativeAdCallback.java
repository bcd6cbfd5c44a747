package listeners;

import com.google.android.gms.ads.nativead.NativeAd;
import com.prisanex.paradise.activities.ActivitySearch;

/** The plain native ad of ActivitySearch has loaded: the result list's ad rows show it. */
public final class NativeAdCallback implements NativeAd.OnNativeAdLoadedListener {
    public final ActivitySearch activity;

    public NativeAdCallback(ActivitySearch activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        show(activity, ad);
    }

    /** A screen that is gone destroys the ad instead. */
    static void show(ActivitySearch activity, NativeAd ad) {
        if (activity.isFinishing() || activity.isDestroyed() || activity.wallpaperAdapter == null) {
            ad.destroy();
            return;
        }
        activity.nativeAd = ad;
        activity.wallpaperAdapter.nativeAd = ad;
        activity.wallpaperAdapter.bindNativeAd();
    }
}
