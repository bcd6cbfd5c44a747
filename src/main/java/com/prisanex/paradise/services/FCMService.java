/*
 * Receives Firebase push messages and, when the stored NOTIFICATION preference allows, turns their
 * data payload into either a plain notification or a WallpaperFetchTask. onMessageReceived reads
 * type, title and message into fields and builds a Category or Wallpaper for types "5" and "4". It
 * then either passes those models to the task or hands the title and message to showNotification.
 * showNotification ensures the channel first, then posts a notification that opens
 * FCMHandleActivity.
 */
package com.prisanex.paradise.services;

import app.theme.Dispatcher;

import helpers.NotificationHelper;

import helpers.WallpaperFetchTask;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.prisanex.paradise.R;
import com.prisanex.paradise.activities.FCMHandleActivity;
import com.prisanex.paradise.models.Category;
import com.prisanex.paradise.models.Wallpaper;

import java.util.Objects;

public class FCMService extends FirebaseMessagingService {

    public Dispatcher prefs;
    public String message;
    public String title;

    /**
     * Channels exist only from API 26, so older devices skip this step. Creating a channel whose
     * id already exists does not reset the user's settings for it, which lets this run before
     * every notification.
     */
    public final void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {


            NotificationChannel channel = NotificationHelper.createChannel();
            NotificationHelper.configureChannel(channel);

            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }


    public final void showNotification(String title,String message) {

        createNotificationChannel();


        Intent intent = new Intent(getApplicationContext(), FCMHandleActivity.class);
        // With CLEAR_TOP and SINGLE_TOP together, a running FCMHandleActivity is reused:
        // activities above it are cleared and it receives the intent instead of a new copy being
        // stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent;
        // From API 31 a PendingIntent must state its mutability, so FLAG_IMMUTABLE is required.
        // Below that, FLAG_CANCEL_CURRENT also cancels any earlier PendingIntent with request code
        // 100 before this one is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(getApplicationContext(), 100, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(getApplicationContext(), 100, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }

        // On API 26+ the notification appears only if a channel with this id exists, so it must
        // match the id NotificationHelper.createChannel uses.
        String NOTIFICATION_CHANNEL_ID = "WallpaperHD";
        Bitmap icon = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), NOTIFICATION_CHANNEL_ID);
        builder.setContentTitle(title);
        builder.setContentIntent(pendingIntent);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setLargeIcon(icon);
        builder.setAutoCancel(true);
        builder.setContentText(message);

        Context context = this.getApplicationContext();
        Notification notification = builder.build();

        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        // From API 33, posting needs the POST_NOTIFICATIONS runtime permission; without it the
        // notification is silently dropped here. The fixed id 100 means each new notification
        // replaces the previous one.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            notificationManagerCompat.notify(100, notification);
        }
    }


    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {




        prefs = new Dispatcher(getApplicationContext(), 1);
        remoteMessage.getFrom();

        // NOTIFICATION defaults to true, so messages are handled unless that key was stored as
        // false; messages without a data payload are ignored below.
        if (((SharedPreferences) prefs.preferences).getBoolean("NOTIFICATION", true)) {


            try {

                if (remoteMessage.getData().size() > 0) {

                    Objects.toString(remoteMessage.getData());

                    String initialMessage = remoteMessage.getData().getOrDefault("message", null);
                    String type = "";

                    Category category = null;
                    Wallpaper wallpaper = null;

                    try {
                        // getOrDefault yields null for absent keys, and TextUtils.isEmpty treats
                        // null and "" alike, so a missing type skips both model branches.
                        type = remoteMessage.getData().getOrDefault("type", null);
                        message = remoteMessage.getData().getOrDefault("message", null);
                        title = remoteMessage.getData().getOrDefault("title", null);

                        if (!TextUtils.isEmpty(type)) {
                            // Type "5" copies category fields and type "4" copies wallpaper fields
                            // from the payload. The comparison ignores case, and any other type
                            // leaves both models null.
                            if (type.equalsIgnoreCase("5")) {
                                category = new Category();
                                category.category_id = remoteMessage.getData().getOrDefault("category_id", null);
                                category.image_path = remoteMessage.getData().getOrDefault("image_path", null);
                                category.Name = remoteMessage.getData().getOrDefault("Name", null);
                                category.img_count = remoteMessage.getData().getOrDefault("img_count", null);

                            } else if (type.equalsIgnoreCase("4")) {
                                wallpaper = new Wallpaper();
                                wallpaper.img_id = remoteMessage.getData().getOrDefault("img_id", null);
                                wallpaper.like = remoteMessage.getData().getOrDefault("img_like", null);
                                wallpaper.img_path = remoteMessage.getData().getOrDefault("img_path", null);
                                wallpaper.download = remoteMessage.getData().getOrDefault("download", null);

                            }
                        }





                    } catch (Exception e) {
                        // A failure here is only logged: type, title and message keep whatever was
                        // read before it, and handling continues below.
                        e.printStackTrace();
                    } catch (Error error) {
                        error.printStackTrace();
                    }

                    try {
                        // Only type "3" posts a notification. Every other type, including a
                        // missing one, starts a WallpaperFetchTask with the category and wallpaper
                        // built above, one or both of which may be null.
                        if (!TextUtils.isEmpty(type) && type.equalsIgnoreCase("3")) {
                            showNotification(title,message);
                        } else {
                            if (!TextUtils.isEmpty(type) && type.equalsIgnoreCase("5")) {
                                new WallpaperFetchTask(this, category, wallpaper).execute();
                            } else {
                                new WallpaperFetchTask(this, category, wallpaper).execute();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            } catch (Exception ex) {
                ex.printStackTrace();
                ex.getMessage();

            }

        }
    }

}
