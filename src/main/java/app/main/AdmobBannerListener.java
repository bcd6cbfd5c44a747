package app.main;

import com.prisanex.paradise.activities.MainActivity;

/**
 * Kind 3: the AdMob banner of MainActivity's exit dialog (owner MainActivity, view the AdView),
 * handled as the Ad Manager one is.
 */
public final class AdmobBannerListener extends BannerAdListener {
    public AdmobBannerListener(Object owner, int kind, Object view) {
        super((MainActivity) owner, kind);
    }
}
