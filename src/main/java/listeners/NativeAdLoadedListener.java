package listeners;

import com.google.android.gms.ads.nativead.NativeAd;
import com.prisanex.paradise.activities.ActivitySearch;

/** The video native ad of ActivitySearch has loaded: the result list's ad rows show it. */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final ActivitySearch activity;

    public NativeAdLoadedListener(ActivitySearch activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        NativeAdCallback.show(activity, ad);
    }
}
