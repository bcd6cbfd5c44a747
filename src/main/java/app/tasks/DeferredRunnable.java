package app.tasks;

import android.os.Bundle;
import android.text.TextUtils;

import com.prisanex.paradise.activities.MainActivity;
import com.prisanex.paradise.models.Category;
import com.prisanex.paradise.models.Wallpaper;

/**
 * Work posted for later, by kind. kind 29 (MainActivity, data the launch intent's extras): a
 * notification the system tray showed while the app was away brings the message's data as
 * extras; type "4" names a wallpaper and type "5" a category (the keys FCMService reads), which
 * open their detail screen. Other extras are left alone. done tells whether the work has run.
 */
public final class DeferredRunnable implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object data;
    public boolean done;

    public DeferredRunnable(Object owner, int kind, Object data, boolean done) {
        this.owner = owner;
        this.kind = kind;
        this.data = data;
        this.done = done;
    }

    @Override
    public final void run() {
        if (done) {
            return;
        }
        done = true;
        MainActivity activity = (MainActivity) owner;
        Bundle extras = (Bundle) data;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        String type = extras.getString("type");
        if (TextUtils.isEmpty(type)) {
            return;
        }
        if (type.equalsIgnoreCase("4") && !TextUtils.isEmpty(extras.getString("img_path"))) {
            Wallpaper wallpaper = new Wallpaper();
            wallpaper.img_id = extras.getString("img_id");
            wallpaper.like = extras.getString("img_like");
            wallpaper.img_path = extras.getString("img_path");
            wallpaper.download = extras.getString("download");
            activity.openDetail(wallpaper, null);
        } else if (type.equalsIgnoreCase("5") && !TextUtils.isEmpty(extras.getString("category_id"))) {
            Category category = new Category();
            category.category_id = extras.getString("category_id");
            category.image_path = extras.getString("image_path");
            category.Name = extras.getString("Name");
            category.img_count = extras.getString("img_count");
            activity.openDetail(null, category);
        }
    }
}
