package com.google.android.gms.internal.ads;

import com.prisanex.paradise.activities.MainActivity;

import app.main.BannerAdListener;

/**
 * The app's banner listener (not SDK code). kind 3: the AdMob banner of MainActivity's exit
 * dialog (owner MainActivity, view the AdView), handled as the Ad Manager one is.
 */
public final class Yu extends BannerAdListener {
    public Yu(Object owner, int kind, Object view) {
        super((MainActivity) owner, kind);
    }
}
