// Stand-in for AppLovin MAX's com.applovin.mediation.MaxAd (never created here: no ad is served).
package com.applovin.mediation;

public interface MaxAd {
}
