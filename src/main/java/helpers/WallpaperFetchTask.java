/*
 * Turns a push message into a notification, which MainActivity opens with the pushed item. execute
 * starts a background thread that runs fetch. fetch refreshes the wallpaper with a synchronous API
 * call, downloads a picture, then posts showNotification to the main thread. The title and message
 * come from the FCMService when the task is built. A wallpaper wins over a category both for the
 * picture and for the item the notification opens.
 */
package helpers;

import android.Manifest;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.prisanex.paradise.R;
import com.prisanex.paradise.activities.MainActivity;
import com.prisanex.paradise.adapters.CategoryAdapter;
import com.prisanex.paradise.adapters.WallpaperAdapter;
import com.prisanex.paradise.callbacks.CallbackDetail;
import com.prisanex.paradise.models.Category;
import com.prisanex.paradise.models.Wallpaper;
import com.prisanex.paradise.services.FCMService;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import api.ApiClient;
import retrofit2.Response;

/**
 * A pushed wallpaper or category, turned into a notification off the main thread: the whole
 * wallpaper is fetched from the server (getOneWallpaper; the pushed fields are kept when that
 * fails) and the picture of the wallpaper or category is fetched for the notification. Opening
 * the notification brings MainActivity up with the item as its "wallpaper" or "category" extra.
 * With neither, the notification only opens MainActivity.
 */
public final class WallpaperFetchTask {

    public final Context context;
    public final Category category;
    public final Wallpaper wallpaper;
    public final String title;
    public final String message;

    public WallpaperFetchTask(FCMService service, Category category, Wallpaper wallpaper) {
        // Only the application context is kept, which outlives the service that received the push.
        this.context = service.getApplicationContext();
        this.category = category;
        this.wallpaper = wallpaper;
        // Title and message are copied once; later changes on the service do not reach this task.
        this.title = service.title;
        this.message = service.message;
    }

    public void execute() {
        // Both the API call and the picture download block, so they run on a separate thread and
        // not on the main thread.
        new Thread(this::fetch, "wallpaper-fetch").start();
    }

    public void fetch() {
        Wallpaper item = wallpaper;
        if (item != null && !TextUtils.isEmpty(item.img_id)) {
            try {
                Response<CallbackDetail> response = ApiClient.getService().getOneWallpaper(item.img_id).execute();
                // A failed call, an empty body or a body without a wallpaper all keep the pushed
                // fields.
                if (response.isSuccessful() && response.body() != null && response.body().wallpaper != null) {
                    item = response.body().wallpaper;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String pictureUrl = null;
        // The category picture is used only when there is no wallpaper or it has no img_path.
        if (item != null && !TextUtils.isEmpty(item.img_path)) {
            pictureUrl = WallpaperAdapter.imageUrl(item);
        } else if (category != null && !TextUtils.isEmpty(category.image_path)) {
            pictureUrl = CategoryAdapter.imageUrl(category);
        }
        Bitmap picture = pictureUrl == null ? null : loadPicture(pictureUrl);
        Wallpaper found = item;
        // Notification building runs on the main thread, after both network steps have finished.
        new Handler(Looper.getMainLooper()).post(() -> showNotification(found, picture));
    }

    public static Bitmap loadPicture(String url) {
        HttpURLConnection connection = null;
        try {
            // Only spaces are escaped, so image paths with spaces still form a URL that can be
            // requested.
            connection = (HttpURLConnection) new URL(url.replace(" ", "%20")).openConnection();
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            // Any status other than 200 gives null, and the notification is then shown without a
            // picture; each timeout is 20 seconds.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // The connection is closed on every path, including the early returns.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public void showNotification(Wallpaper item, Bitmap picture) {
        // From API 26 a notification needs its channel; creating a channel that already exists
        // again does no harm.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            android.app.NotificationChannel channel = NotificationHelper.createChannel();
            NotificationHelper.configureChannel(channel);
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        Intent intent = new Intent(context, MainActivity.class);
        int requestCode = 0;
        if (item != null) {
            intent.putExtra("wallpaper", item);
            // The request code also serves as the notification id. A new push for the same
            // wallpaper therefore replaces its notification and, with FLAG_UPDATE_CURRENT, its
            // extras. Different items get separate notifications unless their hashes collide, and
            // an intent with neither item uses 0.
            requestCode = ("wallpaper" + item.img_id).hashCode();
        } else if (category != null) {
            intent.putExtra("category", category);
            requestCode = ("category" + category.category_id).hashCode();
        }
        // CLEAR_TOP with SINGLE_TOP reuses a running MainActivity instead of stacking a new one on
        // top.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // From API 31 a PendingIntent must state its mutability; the intent is not changed after
        // this point, so it is immutable.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Heading fallback, for example: an empty title with a wallpaper named "Sunset" gives
        // "Sunset". With no title, wallpaper or category name, the app name is used.
        String heading = !TextUtils.isEmpty(title) ? title
                : item != null && !TextUtils.isEmpty(item.image_name) ? item.image_name
                : category != null && !TextUtils.isEmpty(category.Name) ? category.Name
                : context.getString(R.string.app_name);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NotificationHelper.CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(heading)
                .setContentText(message)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        if (picture != null) {
            builder.setLargeIcon(picture);
            // When the notification is expanded, the summary text shows the message below the big
            // picture.
            builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(picture).setSummaryText(message));
        }
        // From API 33 posting needs the runtime permission; without it the notification is dropped
        // and nothing is reported.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            NotificationManagerCompat.from(context).notify(requestCode, builder.build());
        }
    }
}
