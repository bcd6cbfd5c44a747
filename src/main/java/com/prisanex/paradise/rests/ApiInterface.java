/*
 * Retrofit declaration of the app's HTTP calls: every method is a GET on api.php relative to the
 * Retrofit base URL. Each request is picked by an action= value or by a bare flag such as
 * get_settings, and the method's arguments are appended as URL-encoded query parameters. Each
 * method returns an unexecuted Call that the caller must execute or enqueue, and the response body
 * is converted into the named callback or model type. All requests carry the same two headers.
 */
package com.prisanex.paradise.rests;

import com.prisanex.paradise.callbacks.CallbackAds;
import com.prisanex.paradise.callbacks.CallbackCommonResponse;
import com.prisanex.paradise.callbacks.CallbackDetail;
import com.prisanex.paradise.callbacks.CallbackDoubleWallpaper;
import com.prisanex.paradise.callbacks.CallbackSettings;
import com.prisanex.paradise.callbacks.CallbackWallpaper;
import com.prisanex.paradise.models.Wallpaper;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface ApiInterface {

    /**
     * Cache-Control: max-age=0 makes HTTP caches treat any stored copy as stale, so each request
     * is revalidated with the server rather than answered from cache.
     */
    @Headers({"Cache-Control: max-age=0", "Data-Agent: hdwalls"})
    @GET("api.php?action=silent_login_new")
    Call<CallbackAds> getLoginAds(@Query("user_device_id") String deviceID);

    @Headers({"Cache-Control: max-age=0", "Data-Agent: hdwalls"})
    @GET("api.php?get_settings")
    Call<CallbackSettings> getSettings();

    @Headers({"Cache-Control: max-age=0", "Data-Agent: hdwalls"})
    @GET("api.php?get_one_wallpaper")
    Call<CallbackDetail> getOneWallpaper(
            @Query("id") String id
    );

    @Headers({"Cache-Control: max-age=0", "Data-Agent: hdwalls"})
    @GET("api.php?action=wallpaper_list")
    Call<CallbackWallpaper> getWallpaperList(@Query("category_id") String category_id, @Query("filter") String filter,
                                             @Query("avoid_item_ids") String avoid_item_ids);

    @Headers({"Cache-Control: max-age=0", "Data-Agent: hdwalls"})
    @GET("api.php?action=get_search")
    Call<CallbackWallpaper> getSearch(@Query("search") String search, @Query("avoid_item_ids") String avoid_item_ids);

    /**
     * The reply body is read into a Wallpaper; these four counter calls differ only in their
     * action value.
     */
    @Headers({"Cache-Control: max-age=0", "Data-Agent: hdwalls"})
    @GET("api.php?action=img_download_count")
    Call<Wallpaper> updateDownload(@Query("img_id") String imgId);

    @Headers({"Cache-Control: max-age=0", "Data-Agent: hdwalls"})
    @GET("api.php?action=img_view_count")
    Call<Wallpaper> updateView(@Query("img_id") String imgId);

    //live_img_view_count
    @Headers({"Cache-Control: max-age=0", "Data-Agent: hdwalls"})
    @GET("api.php?action=live_img_view_count")
    Call<Wallpaper> updateViewLiveWallpaper(@Query("img_id") String imgId);

    @Headers({"Cache-Control: max-age=0", "Data-Agent: hdwalls"})
    @GET("api.php?action=live_img_download_count")
    Call<Wallpaper> updateDownloadLiveWallpaper(@Query("img_id") String imgId);


    /**
     * Int parameters are always sent, e.g. page 1 and count 20 with id "7" give
     * api.php?get_category_details&page=1&count=20&id=7, followed by any non-null filter and
     * order.
     */
    @Headers({"Cache-Control: max-age=0", "Data-Agent: hdwalls"})
    @GET("api.php?get_category_details")
    Call<CallbackWallpaper> getCategoryDetails(
            @Query("page") int page,
            @Query("count") int count,
            @Query("id") String id,
            @Query("filter") String filter,
            @Query("order") String order
    );

    @Headers({"Cache-Control: max-age=0", "Data-Agent: hdwalls"})
    @GET("api.php?get_wallpapers")
    Call<CallbackWallpaper> getWallpapers(
            @Query("page") int page,
            @Query("count") int count,
            @Query("filter") String filter,
            @Query("order") String order
    );

    @Headers({"Cache-Control: max-age=0", "Data-Agent: hdwalls"})
    @GET("api.php?get_ads")
    Call<CallbackAds> getAds();

    /**
     * Typed as Object, so Gson produces generic maps, lists, strings and doubles instead of a
     * model, and the caller must walk that structure itself.
     */
    @Headers({"Cache-Control: max-age=0", "Data-Agent: hdwalls"})
    @GET("api.php?action=home_wallpaper_list_final")
    Call<Object> homeFeatureData(@Query("user_id") String user_id);

    @Headers({"Cache-Control: max-age=0", "Data-Agent: hdwalls"})
    @GET("api.php?action=update_device_token")
    Call<CallbackCommonResponse> update_fcm_token(
            @Query("user_id") String user_id,
            @Query("user_device_token") String user_device_token
    );


    @Headers({"Cache-Control: max-age=0", "Data-Agent: hdwalls"})
    @GET("api.php?action=live_wallpaper_list")
    Call<CallbackWallpaper> getLiveWallpapers(@Query("filter")String filter, @Query("avoid_item_ids") String avoid_item_ids);

    @Headers({"Cache-Control: max-age=0", "Data-Agent: hdwalls"})
    @GET("api.php?action=parallax_wallpaper_list")
    Call<CallbackWallpaper> getParallaxWallpapers(@Query("avoid_item_ids") String avoid_item_ids);

    @Headers({"Cache-Control: max-age=0", "Data-Agent: hdwalls"})
    @GET("api.php?action=double_wallpaper_list")
    Call<CallbackDoubleWallpaper> getDoubleWallpapers(@Query("avoid_item_ids") String avoid_item_ids);
}
