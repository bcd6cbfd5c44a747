package app.main;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.prisanex.paradise.activities.MainActivity;

/**
 * Banner events of MainActivity's exit dialog. kind 1 is the Ad Manager banner (AdmobBannerListener, kind 3, the
 * AdMob one): the shimmer placeholder goes away either way, and the ad frame stays only when a
 * banner loaded.
 */
public class BannerAdListener extends AdListener {
    public final MainActivity activity;
    public final int kind;

    public BannerAdListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onAdLoaded() {
        if (activity.shimmerContainer == null || activity.adContainer == null) {
            return;
        }
        activity.shimmerContainer.stopShimmer();
        activity.shimmerContainer.setVisibility(View.GONE);
        activity.adContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        if (activity.shimmerContainer == null || activity.adContainer == null) {
            return;
        }
        activity.shimmerContainer.stopShimmer();
        activity.shimmerContainer.setVisibility(View.GONE);
        activity.adContainer.removeAllViews();
        activity.adContainer.setVisibility(View.GONE);
    }
}
