package listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.prisanex.paradise.activities.ActivitySearch;

/**
 * Load failures of ActivitySearch's native ads: kind 0, the video ad, falls back to a plain native
 * ad; kind 1, the plain native ad, stops further ad rows for this search.
 */
public final class AdLoadListener extends AdListener {
    public final ActivitySearch activity;
    public final int kind;

    public AdLoadListener(ActivitySearch activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        if (activity.isFinishing()) return;
        switch (kind) {
            case 0:
                activity.loadNativeAd();
                return;
            case 1:
                activity.skipNativeAds = true;
                return;
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
