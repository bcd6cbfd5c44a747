// Stand-in for the measurement SDK's Gservices cache (shrunk name y2_2): a = invalidated flag, b = cached strings,
// c-f = typed caches, g = version token, h = prefixes bulk-loaded, i = the prefixes answered only by the bulk load.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class y2_2 {
    public final AtomicBoolean a = new AtomicBoolean();
    public HashMap b;
    public final HashMap c = new HashMap();
    public final HashMap d = new HashMap();
    public final HashMap e = new HashMap();
    public final HashMap f = new HashMap();
    public Object g;
    public boolean h;
    public String[] i = new String[0];
}
