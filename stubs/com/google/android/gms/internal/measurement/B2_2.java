// Stand-in for the measurement SDK's Gservices reader (shrunk name B2_2): a = one value by name, b = every value
// under the prefixes; a provider that cannot be queried raises zzhx.
package com.google.android.gms.internal.measurement;

import android.content.ContentResolver;
import android.database.Cursor;

import java.util.HashMap;

public final class B2_2 {
    private B2_2() {
    }

    public static String a(ContentResolver resolver, String name) throws zzhx {
        try (Cursor cursor = resolver.query(x2_2.a, null, null, new String[]{name}, null)) {
            if (cursor == null) {
                throw new zzhx("Unable to query Gservices for " + name);
            }
            return cursor.moveToFirst() ? cursor.getString(1) : null;
        }
    }

    public static HashMap<String, String> b(ContentResolver resolver, String[] prefixes, A2_2 factory) throws zzhx {
        try (Cursor cursor = resolver.query(x2_2.b, null, null, prefixes, null)) {
            if (cursor == null) {
                throw new zzhx("Unable to query Gservices for prefixes");
            }
            HashMap<String, String> values = factory.a(cursor.getCount());
            while (cursor.moveToNext()) {
                values.put(cursor.getString(0), cursor.getString(1));
            }
            return values;
        }
    }
}
