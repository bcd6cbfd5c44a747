// Stand-in for the measurement SDK's stored state of dropped triggers: o() reads and i() saves key -> timestamp.
package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

public final class TriggerStore {
    private final SharedPreferences prefs;

    TriggerStore(Context context) {
        prefs = context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
    }

    public SparseArray<Long> o() {
        SparseArray<Long> array = new SparseArray<>();
        for (String key : prefs.getAll().keySet()) {
            if (key.startsWith("dropped_trigger_")) {
                array.put(Integer.parseInt(key.substring("dropped_trigger_".length())), prefs.getLong(key, 0L));
            }
        }
        return array;
    }

    public void i(SparseArray array) {
        SharedPreferences.Editor editor = prefs.edit();
        for (int n = 0; n < array.size(); n++) {
            editor.putLong("dropped_trigger_" + array.keyAt(n), (Long) array.valueAt(n));
        }
        editor.apply();
    }
}
