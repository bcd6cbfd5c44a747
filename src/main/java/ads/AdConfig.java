package ads;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.prisanex.paradise.callbacks.CallbackAds;
import com.prisanex.paradise.callbacks.CallbackSettings;

import java.util.Map;

import api.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.GsonProvider;

/**
 * The remote settings (ad unit ids, frequencies, version_code, ...) kept in the static prefs.
 * The first getInstance fetches them from the server's get_settings and get_ads and stores
 * every value as a string under its JSON name; until then the stored values of the last run
 * are read.
 */
public final class AdConfig {

    public static final String PREFS_NAME = "remote_settings";

    /**
     * The remote settings. preferences is the same object.
     */
    public static SharedPreferences prefs;
    public static SharedPreferences preferences;

    private static AdConfig instance;

    public final Context context;

    private AdConfig(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        ensureLoaded();
    }

    public static synchronized AdConfig getInstance(Context context) {
        if (instance == null) {
            instance = new AdConfig(context);
            instance.fetch();
        }
        return instance;
    }

    public static AdConfig load(Context context) {
        return getInstance(context);
    }

    /**
     * Opens the stored settings if they are not open yet.
     */
    public void ensureLoaded() {
        if (prefs == null) {
            prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            preferences = prefs;
        }
    }

    public void ensurePrefs() {
        ensureLoaded();
    }

    public void load() {
        ensureLoaded();
    }

    public void refresh() {
        ensureLoaded();
    }

    public String getVideoAdId() {
        ensureLoaded();
        return prefs.getString("admob_native_video_id", "");
    }

    public String getNativeAdId() {
        ensureLoaded();
        return prefs.getString("admob_native_new_id", "");
    }

    public String getListingAdmobNativeId() {
        ensureLoaded();
        return prefs.getString("admob_native_new_id", "");
    }

    public String getListingAdManagerNativeId() {
        ensureLoaded();
        return prefs.getString("am_native_new_id", "");
    }

    /**
     * Requests the settings and the ad settings; each answer is stored when it arrives.
     */
    public void fetch() {
        ApiClient.getService().getSettings().enqueue(new Callback<CallbackSettings>() {
            @Override
            public void onResponse(Call<CallbackSettings> call, Response<CallbackSettings> response) {
                store(response.body());
            }

            @Override
            public void onFailure(Call<CallbackSettings> call, Throwable t) {
                t.printStackTrace();
            }
        });
        ApiClient.getService().getAds().enqueue(new Callback<CallbackAds>() {
            @Override
            public void onResponse(Call<CallbackAds> call, Response<CallbackAds> response) {
                store(response.body());
            }

            @Override
            public void onFailure(Call<CallbackAds> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Writes every value of a response into prefs, as a string under its field name; values of
     * nested objects and of objects in lists are stored under their own names.
     */
    public void store(Object body) {
        if (body == null) {
            return;
        }
        ensureLoaded();
        SharedPreferences.Editor editor = prefs.edit();
        put(editor, GsonProvider.get().toJsonTree(body));
        editor.apply();
    }

    private static void put(SharedPreferences.Editor editor, JsonElement element) {
        if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                put(editor, item);
            }
        } else if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                JsonElement value = entry.getValue();
                if (value.isJsonPrimitive()) {
                    editor.putString(entry.getKey(), value.getAsString());
                } else {
                    put(editor, value);
                }
            }
        }
    }
}
