// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdLoadCallback: callbacks default to doing nothing, as in the SDK.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
