/*
 * Sends Firebase data messages to FCMService as receive intents and reads back what the shadow
 * NotificationManager holds after each one. deliver() builds and starts the service, and next()
 * waits for the single resulting notification, then clears it so the next check starts from zero.
 * Types 3, 4 and 5 are checked in turn, and the type 4 intent is then used to start MainActivity.
 * The NOTIFICATION setting is switched off last, so the earlier deliveries run with it at its
 * default.
 */
package com.prisanex.paradise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.prisanex.paradise.activities.ActivityWallpaperDetail;
import com.prisanex.paradise.activities.FCMHandleActivity;
import com.prisanex.paradise.activities.MainActivity;
import com.prisanex.paradise.models.Category;
import com.prisanex.paradise.models.Wallpaper;
import com.prisanex.paradise.services.FCMService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Job 13, push notifications, through FCMService as Firebase delivers a data message: type 3
 * posts a notification opening FCMHandleActivity; type 4 fetches the wallpaper from the stand-in
 * server and its notification opens MainActivity, which opens the wallpaper's detail screen;
 * type 5 carries the category; with NOTIFICATION off nothing is posted.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class PushNotificationTest {

    private final Application context = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = context.getSystemService(NotificationManager.class);

    /**
     * Pairs alternate key and value, so an odd count reads one past the end and throws; every
     * message also carries a "from" entry.
     */
    private void deliver(String... pairs) {
        Bundle data = new Bundle();
        data.putString("from", "sender");
        for (int i = 0; i < pairs.length; i += 2) {
            data.putString(pairs[i], pairs[i + 1]);
        }
        Intent intent = new Intent(FirebaseMessagingService.ACTION_RECEIVE).putExtras(data);
        // Runs the receive intent through the service as a started command with flags 0 and start
        // id 1.
        Robolectric.buildService(FCMService.class, intent).create().startCommand(0, 1);
    }

    /** The one notification posted since the last call (waiting for background work). */
    private Notification next() {
        // Waits for a count of exactly one, which holds only because the previous call cancelled
        // everything it saw.
        assertTrue("notification posted", AppRun.idleUntil(10000, () -> shadowOf(notifications).size() == 1));
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        // Without this cancel, the type 4 check would still see the type 3 notification and a size
        // of 2 would never equal 1.
        notifications.cancelAll();
        return notification;
    }

    @Test
    public void eachTypeEndsInItsNotification() throws Exception {
        // Needed for type 4, whose wallpaper details come from the server by id.
        AppRun.serverUp();
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);

        deliver("type", "3", "title", "New walls", "message", "Fresh this week");
        Notification plain = next();
        assertEquals("New walls", plain.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("WallpaperHD", plain.getChannelId());
        // The channel must already be registered with the manager, not just named on the
        // notification.
        assertNotNull(notifications.getNotificationChannel("WallpaperHD"));
        assertEquals(FCMHandleActivity.class.getName(),
                shadowOf(plain.contentIntent).getSavedIntent().getComponent().getClassName());

        // a wallpaper named by id only: the server fills in the rest
        deliver("type", "4", "title", "Wallpaper of the day", "message", "Tap to see it", "img_id", "1");
        Intent open = shadowOf(next().contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        Wallpaper wallpaper = (Wallpaper) open.getSerializableExtra("wallpaper");
        assertEquals("1", wallpaper.img_id);
        // The message carried only img_id "1", so "Green Forest" can only have come from the
        // server's record for that id.
        assertEquals("Green Forest", wallpaper.image_name);

        // Unlike type 4, every Category field here travels inside the message itself.
        deliver("type", "5", "title", "New category", "message", "Nature", "category_id", "1",
                "Name", "Nature", "image_path", "nature.jpg", "img_count", "12");
        Category category = (Category) shadowOf(next().contentIntent).getSavedIntent().getSerializableExtra("category");
        assertEquals("1", category.category_id);
        assertEquals("Nature", category.Name);

        // opening the wallpaper's notification lands on its detail screen
        MainActivity main = Robolectric.buildActivity(MainActivity.class, open).setup().get();
        // The lambda cannot assign a local, and the flag has to survive from one polling round to
        // the next.
        AtomicBoolean opened = new AtomicBoolean();
        assertTrue("detail opened", AppRun.idleUntil(5000, () -> {
            Intent started;
            // Drains every started intent each round and ignores any other screens until the
            // detail screen for img_id 1 shows up.
            while (!opened.get() && (started = shadowOf(main).getNextStartedActivity()) != null) {
                opened.set(started.getComponent() != null
                        && ActivityWallpaperDetail.class.getName().equals(started.getComponent().getClassName())
                        && "1".equals(((Wallpaper) started.getSerializableExtra("key.EXTRA_OBJC")).img_id));
            }
            return opened.get();
        }));

        // switched off: nothing is posted
        context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putBoolean("NOTIFICATION", false).commit();
        deliver("type", "3", "title", "Muted", "message", "Not shown");
        deliver("type", "4", "img_id", "1");
        // With nothing to wait for, a fixed idle is used; after it, neither the type 3 nor the
        // type 4 message may have posted.
        AppRun.idle(1500);
        assertEquals(0, shadowOf(notifications).size());
    }
}
