package adhelpers;

/**
 * A screen told about interstitial events: loaded, failed (after the whole waterfall) and closed.
 */
public interface FallbackAd {

    void onAdLoaded();

    void onAdFailed();

    void onAdClosed();
}
