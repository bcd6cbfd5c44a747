// Stand-in for the Facebook core SDK's UserSettingsManager: settings such as auto-logging of app events are cached
// in the SDK's user-settings preferences.
package com.facebook;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicBoolean;

public final class UserSettingsManager {
    public static final UserSettingsManager INSTANCE = new UserSettingsManager();
    public static final AtomicBoolean isInitialized = new AtomicBoolean(false);
    public static final Setting autoLogAppEventsEnabled = new Setting("com.facebook.sdk.AutoLogAppEventsEnabled");

    private static final String PREFS = "com.facebook.sdk.USER_SETTINGS";

    private UserSettingsManager() {
    }

    /** Once the SDK has a context, marks the manager ready and caches the setting. */
    public void initializeIfNotInitialized() {
        if (!FacebookSdk.isInitialized() || !isInitialized.compareAndSet(false, true)) {
            return;
        }
        writeSettingToCache(autoLogAppEventsEnabled);
    }

    /** Stores the value and its timestamp as JSON under the setting's key. */
    public void writeSettingToCache(Setting setting) {
        try {
            JSONObject json = new JSONObject();
            json.put("value", setting.value);
            json.put("last_timestamp", setting.lastTimestamp);
            SharedPreferences prefs = FacebookSdk.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            prefs.edit().putString(setting.key, json.toString()).apply();
        } catch (JSONException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /** One user setting: its value and the time it was last set (ms). */
    public static final class Setting {
        public final String key;
        public Boolean value;
        public long lastTimestamp;

        public Setting(String key) {
            this.key = key;
        }
    }
}
