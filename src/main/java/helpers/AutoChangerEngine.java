package helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.SurfaceHolder;
import android.widget.Toast;

import com.prisanex.paradise.R;
import com.prisanex.paradise.services.AutoChangerServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import listeners.FileComparator;
import utils.AppUtils;

/**
 * Engine of AutoChangerServer: draws the current picture of the download folder (newest first)
 * on its surface and moves to the next one each time the interval has passed. The change time
 * and the current picture are kept on the service, so every engine it runs shows the same one.
 * The timer runs only while the engine is visible.
 */
public class AutoChangerEngine extends android.service.wallpaper.WallpaperService.Engine implements Runnable {

    /**
     * Interval between changes in milliseconds, read from the "settings" preferences under this
     * key; 15 minutes when nothing is stored.
     */
    public static final String KEY_INTERVAL = "auto_change_interval";
    public static final long DEFAULT_INTERVAL = 15 * 60 * 1000L;
    public static final String TAG = "AutoChangerEngine";

    public final AutoChangerServer service;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public boolean visible;
    /**
     * The picture drawn last, null while the folder has none.
     */
    public File shownFile;

    public AutoChangerEngine(AutoChangerServer service) {
        service.super();
        this.service = service;
    }

    @Override
    public void onCreate(SurfaceHolder surfaceHolder) {
        super.onCreate(surfaceHolder);
        Log.i(service.logTag, service.getString(R.string.frequency_of_changing_wallpaper) + ": "
                + (getInterval() / 60000L) + " min");
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        this.visible = visible;
        if (visible) {
            run();
        } else {
            handler.removeCallbacks(this);
        }
    }

    @Override
    public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        super.onSurfaceChanged(holder, format, width, height);
        drawFrame();
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder) {
        super.onSurfaceDestroyed(holder);
        visible = false;
        handler.removeCallbacks(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        visible = false;
        handler.removeCallbacks(this);
        Log.i(service.logTag, service.getString(R.string.auto_wall_off));
    }

    /**
     * Timer step: moves to the next picture once the interval has passed since the last change,
     * draws, and runs again when the next change is due.
     */
    @Override
    public void run() {
        long now = SystemClock.elapsedRealtime();
        long interval = getInterval();
        if (service.lastChangeMillis == 0L) {
            service.lastChangeMillis = now;
        } else if (now - service.lastChangeMillis >= interval) {
            service.lastChangeMillis = now;
            int count = listPictures().length;
            if (count > 1) {
                service.currentIndex = (service.currentIndex + 1) % count;
                Toast.makeText(service, R.string.wall_changed, Toast.LENGTH_SHORT).show();
            }
        }
        drawFrame();
        handler.removeCallbacks(this);
        if (visible) {
            handler.postDelayed(this, service.lastChangeMillis + interval - now);
        }
    }

    public long getInterval() {
        return service.getSharedPreferences("settings", Context.MODE_PRIVATE).getLong(KEY_INTERVAL, DEFAULT_INTERVAL);
    }

    /**
     * The saved pictures (jpg, jpeg, png, webp) of the download folder, newest first.
     */
    public File[] listPictures() {
        File[] files = new File(AppUtils.getDownloadPath()).listFiles();
        ArrayList<File> pictures = new ArrayList<>();
        if (files != null) {
            for (File file : files) {
                String name = file.getName().toLowerCase(Locale.ROOT);
                if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg")
                        || name.endsWith(".png") || name.endsWith(".webp"))) {
                    pictures.add(file);
                }
            }
        }
        File[] sorted = pictures.toArray(new File[0]);
        Arrays.sort(sorted, new FileComparator(1));
        return sorted;
    }

    public void drawFrame() {
        SurfaceHolder holder = getSurfaceHolder();
        Canvas canvas = null;
        try {
            canvas = holder.lockCanvas();
            if (canvas != null) {
                drawPicture(canvas);
            }
        } finally {
            if (canvas != null) {
                holder.unlockCanvasAndPost(canvas);
            }
        }
    }

    /**
     * Draws the current picture scaled to cover the canvas, or, with no saved picture, a hint to
     * save some.
     */
    public void drawPicture(Canvas canvas) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        canvas.drawColor(Color.BLACK);
        File[] pictures = listPictures();
        if (pictures.length == 0) {
            shownFile = null;
            paint.setColor(Color.WHITE);
            paint.setTextSize(width / 20f);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(service.getString(R.string.select_wall_auto_changer), width / 2f, height / 2f, paint);
            return;
        }
        File file = pictures[service.currentIndex % pictures.length];
        Bitmap bitmap = decode(file, width, height);
        if (bitmap == null) {
            return;
        }
        shownFile = file;
        float scale = Math.max(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((width - bitmap.getWidth() * scale) / 2f, (height - bitmap.getHeight() * scale) / 2f);
        canvas.drawBitmap(bitmap, matrix, paint);
        bitmap.recycle();
    }

    /**
     * Decodes the file halved as often as it still covers the size it is drawn at.
     */
    public static Bitmap decode(File file, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (FileInputStream in = new FileInputStream(file)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            Log.w(TAG, "cannot read " + file, e);
            return null;
        }
        int sample = 1;
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        try (FileInputStream in = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            Log.w(TAG, "cannot read " + file, e);
            return null;
        }
    }
}
