// Stand-in for the measurement SDK's Gservices observer (shrunk name z2_2): a change marks the cache stale.
package com.google.android.gms.internal.measurement;

import android.database.ContentObserver;

public final class z2_2 extends ContentObserver {
    private final y2_2 cache;

    public z2_2(y2_2 cache, int kind) {
        super(null);
        this.cache = cache;
    }

    @Override
    public void onChange(boolean selfChange) {
        cache.a.set(true);
    }
}
