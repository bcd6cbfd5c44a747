// Stand-in for the Facebook core SDK's UserSettingsManager (shrunk name b0_2): a = the manager, b = whether it is
// initialized, e = the auto-log-app-events setting; settings are cached in the SDK's user-settings preferences.
package com.facebook;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicBoolean;

public final class b0_2 {
    public static final b0_2 a = new b0_2();
    public static final AtomicBoolean b = new AtomicBoolean(false);
    public static final Setting e = new Setting("com.facebook.sdk.AutoLogAppEventsEnabled");

    private static final String PREFS = "com.facebook.sdk.USER_SETTINGS";

    private b0_2() {
    }

    /** initializeIfNotInitialized: once the SDK has a context, marks the manager ready and caches the setting. */
    public void d() {
        if (!y_2.isInitialized() || !b.compareAndSet(false, true)) {
            return;
        }
        i(e);
    }

    /** writeSettingToCache: stores the value and its timestamp as JSON under the setting's key. */
    public void i(Setting setting) {
        try {
            JSONObject json = new JSONObject();
            json.put("value", setting.c);
            json.put("last_timestamp", setting.d);
            SharedPreferences prefs = y_2.a().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            prefs.edit().putString(setting.key, json.toString()).apply();
        } catch (JSONException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /** One user setting: c = value, d = time it was last set (ms). */
    public static final class Setting {
        public final String key;
        public Boolean c;
        public long d;

        public Setting(String key) {
            this.key = key;
        }
    }
}
