// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdView (banner; no ad is served).
package com.google.android.gms.ads;

import android.content.Context;

public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
