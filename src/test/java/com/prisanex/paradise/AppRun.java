package com.prisanex.paradise;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.net.BindException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.ContentServer;

/** Test helpers: the stand-in content server, the main looper driven in real time, what shows. */
public final class AppRun {
    public static final int PORT = 8089;

    private AppRun() {
    }

    /** Starts the stand-in server on this machine unless another process serves the port already
     * (the README's server command). */
    public static void serverUp() throws Exception {
        try {
            ContentServer.start(PORT);
        } catch (BindException runningElsewhere) {
            System.out.println("Using the content server that runs on port " + PORT);
        }
    }

    public static void serverDown() {
        ContentServer.stop();
    }

    /** Runs the main looper for about ms milliseconds of real and clock time, so that background
     * work (network, downloads) can post its results back. */
    public static void idle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        } while (System.currentTimeMillis() < end);
    }

    /** Idles until the condition holds or ms pass; returns the condition. */
    public static boolean idleUntil(long ms, java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + ms;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle(100);
        }
        return condition.getAsBoolean();
    }

    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Follows an adapter by what it announces, as a RecyclerView does: count is what the
     * announcements add up to, and inOrder turns false when one starts past that count. */
    public static final class Announced extends RecyclerView.AdapterDataObserver {
        private final RecyclerView.Adapter<?> adapter;
        public int count;
        public boolean inOrder = true;

        public Announced(RecyclerView.Adapter<?> adapter) {
            this.adapter = adapter;
            count = adapter.getItemCount();
            adapter.registerAdapterDataObserver(this);
        }

        @Override
        public void onChanged() {
            count = adapter.getItemCount();
        }

        @Override
        public void onItemRangeInserted(int start, int n) {
            inOrder &= start <= count;
            count += n;
        }

        @Override
        public void onItemRangeRemoved(int start, int n) {
            inOrder &= start + n <= count;
            count -= n;
        }
    }

    /** Saves a one-colour picture into the app's download folder, as the detail screen would. */
    public static File saveDownload(String name, int color, long modified) throws Exception {
        File file = new File(utils.AppUtils.getDownloadPath(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        }
        file.setLastModified(modified);
        return file;
    }

    /** Draws the activity's window into a PNG. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        int w = root.getWidth() > 0 ? root.getWidth() : 360;
        int h = root.getHeight() > 0 ? root.getHeight() : 640;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
