package api;

import android.os.Handler;
import android.os.Looper;

import com.prisanex.paradise.rests.ApiInterface;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import utils.AppUtils;

/**
 * The one Retrofit client of the content API, on the base URL AppUtils.getBaseUrl() reads from the
 * server_url setting. getService and getApi are the same call.
 */
public final class ApiClient {

    private static ApiInterface service;
    private static String serviceUrl;

    private ApiClient() {
    }

    /** Built once per base URL; answers are handed to the callbacks on the main thread. */
    public static synchronized ApiInterface getService() {
        String baseUrl = AppUtils.getBaseUrl() + "/";
        if (service == null || !baseUrl.equals(serviceUrl)) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(new OkHttpClient.Builder().build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(mainHandler::post)
                    .build();
            service = retrofit.create(ApiInterface.class);
            serviceUrl = baseUrl;
        }
        return service;
    }

    public static ApiInterface getApi() {
        return getService();
    }
}
