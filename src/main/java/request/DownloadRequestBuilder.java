/*
 * Runs one HTTP download on its own worker thread, which the caller's thread controls only through
 * volatile flags. start assigns an id and, like resume, goes through run, which clears the pause
 * and cancel flags and spawns a thread running download. pause and cancel only set flags, and the
 * copy loop checks them between reads. The running flag is shared both ways: run sets it, the
 * worker clears it on each exit it reports, and cancel and resume read it to see whether a worker
 * is active. Every listener call is posted through one Handler bound to the main looper, so no
 * listener runs on the worker.
 */
package request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Priority;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

import download.DownloadConfig;
import download.Error;
import download.OnCancelListener;
import download.OnDownloadListener;
import download.OnPauseListener;
import download.OnProgressListener;
import download.OnStartOrResumeListener;
import download.Progress;

/**
 * One file download over HttpURLConnection on a background thread. Fill in url, dirPath and
 * fileName (and the listeners wanted), then start. The bytes go to fileName + ".temp" in dirPath
 * and are renamed to fileName when complete; pause keeps them and resume continues from there
 * with a Range request, cancel deletes them. Every listener is called on the main thread.
 */
public class DownloadRequestBuilder {

    /**
     * Starts at 1, so a downloadId of 0 means no id has been assigned yet; it is static, so all
     * instances draw from the same counter.
     */
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    /**
     * Bytes per read; a pause or cancel can drop up to this many, because the flags are checked
     * after a read and before its write.
     */
    private static final int BUFFER_SIZE = 8192;
    /**
     * Minimum gap in milliseconds between two throttled progress posts.
     */
    private static final long PROGRESS_INTERVAL_MS = 100;

    public String url;
    public String dirPath;
    public String fileName;
    public Priority priority;
    public int readTimeout;
    public int connectTimeout;
    public String userAgent;
    public OnStartOrResumeListener onStartOrResumeListener;
    public OnPauseListener onPauseListener;
    public OnCancelListener onCancelListener;
    public OnProgressListener onProgressListener;
    public OnDownloadListener onDownloadListener;

    /**
     * Stays 0 until start assigns one; it also names the worker thread.
     */
    public int downloadId;
    /**
     * True from run until the worker reports an end; ThreadPool reads it to find live downloads.
     */
    public volatile boolean running;
    /**
     * Written on the caller's thread and read on the worker; volatile makes a new value visible to
     * the loop on its next pass.
     */
    private volatile boolean pauseRequested;
    private volatile boolean cancelRequested;
    /**
     * Bound to the main looper, so every Runnable posted from the worker runs on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static int getDefaultConnectTimeout() {
        DownloadConfig config = DownloadConfig.INSTANCE;
        // A positive configured value wins; for example, a config value of 0 gives 20000 ms.
        return config.connectTimeout > 0 ? config.connectTimeout : 20000;
    }

    /**
     * Starts the download and returns its id. listener hears completion or failure.
     */
    public int start(OnDownloadListener listener) {
        onDownloadListener = listener;
        // A repeated start keeps the first id instead of drawing a new one.
        if (downloadId == 0) {
            downloadId = NEXT_ID.getAndIncrement();
        }
        // Returns at once; the transfer itself runs on the thread that run starts.
        run();
        return downloadId;
    }

    /**
     * Continues a paused download from the bytes already saved.
     */
    public void resume() {
        // Does nothing while a worker is active.
        if (!running) {
            run();
        }
    }

    /**
     * Stops the transfer and keeps the bytes so far; onPauseListener is told.
     */
    public void pause() {
        pauseRequested = true;
    }

    /**
     * Stops the transfer and deletes the partial file; onCancelListener is told.
     */
    public void cancel() {
        cancelRequested = true;
        // With no worker, nothing would ever see the flag, so the partial file is deleted and the
        // listener told here; with a worker running, the loop sees the flag after its next read
        // and does both itself.
        if (!running) {
            new File(getTempPath()).delete();
            post(() -> {
                if (onCancelListener != null) onCancelListener.onCancel();
            });
        }
    }

    public String getTempPath() {
        // For example, dirPath "/cache" and fileName "clip.mp4" give "/cache/clip.mp4.temp".
        return new File(dirPath, fileName + ".temp").getAbsolutePath();
    }

    private void run() {
        running = true;
        // Cleared before the thread starts, so a pause that stopped the previous worker does not
        // stop this one at its first read.
        pauseRequested = false;
        cancelRequested = false;
        new Thread(this::download, "download-" + downloadId).start();
    }

    private void download() {
        // Posted before any progress, so the main queue delivers onStartOrResume first.
        post(() -> {
            if (onStartOrResumeListener != null) onStartOrResumeListener.onStartOrResume();
        });
        File dir = new File(dirPath);
        // The result is ignored; if the directory cannot be made, opening the FileOutputStream
        // fails and ends up in the catch below as a connection error.
        dir.mkdirs();
        File temp = new File(getTempPath());
        HttpURLConnection connection = null;
        try {
            // Bytes saved by an earlier, paused run are the point to resume from.
            long done = temp.exists() ? temp.length() : 0;
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Per-request timeouts win when positive; the connect timeout falls back to the config
            // and then to 20000 ms, the read timeout straight to 20000 ms.
            connection.setConnectTimeout(connectTimeout > 0 ? connectTimeout : getDefaultConnectTimeout());
            connection.setReadTimeout(readTimeout > 0 ? readTimeout : 20000);
            if (userAgent != null) {
                connection.setRequestProperty("User-Agent", userAgent);
            }
            if (done > 0) {
                // An open-ended range asks for everything after the saved bytes; 1000 saved bytes
                // give "bytes=1000-".
                connection.setRequestProperty("Range", "bytes=" + done + "-");
            }
            int code = connection.getResponseCode();
            // Any 4xx or 5xx reply ends as a server error carrying the code and message; the temp
            // file is left as it was.
            if (code >= 400) {
                Error error = new Error();
                error.isServerError = true;
                error.responseCode = code;
                error.serverErrorMessage = connection.getResponseMessage();
                finishWithError(error);
                return;
            }
            // Appends only when the server honoured the range with 206; a plain 200 resends the
            // whole file, so done goes back to 0 and the stream, opened without append, truncates
            // the temp file.
            boolean append = done > 0 && code == HttpURLConnection.HTTP_PARTIAL;
            if (!append) {
                done = 0;
            }
            long length = connection.getContentLengthLong();
            // The content length counts only this response, so saved bytes are added: 1000 saved
            // plus a 206 of 4000 gives 5000. An unknown length stays -1, which DownloadListener
            // skips as not positive.
            long total = length < 0 ? -1 : length + done;
            // Starting at 0 makes the first chunk post progress at once.
            long lastPost = 0;
            try (InputStream in = connection.getInputStream();
                 FileOutputStream out = new FileOutputStream(temp, append)) {
                byte[] buffer = new byte[BUFFER_SIZE];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    // The chunk just read is dropped, not written; after a pause the file holds
                    // only written chunks, and a resume asks again from its length.
                    if (cancelRequested || pauseRequested) {
                        break;
                    }
                    out.write(buffer, 0, read);
                    done += read;
                    long now = System.currentTimeMillis();
                    // With chunks arriving every 30 ms, progress is posted on about every fourth
                    // chunk (at 120 ms after the last post).
                    if (now - lastPost >= PROGRESS_INTERVAL_MS) {
                        lastPost = now;
                        postProgress(done, total);
                    }
                }
            }
            // Cancel is tested before pause, so when both are set the file is deleted and only
            // onCancel fires.
            if (cancelRequested) {
                running = false;
                // Runs after try-with-resources has closed the output stream.
                temp.delete();
                post(() -> {
                    if (onCancelListener != null) onCancelListener.onCancel();
                });
                return;
            }
            if (pauseRequested) {
                running = false;
                post(() -> {
                    if (onPauseListener != null) onPauseListener.onPause();
                });
                return;
            }
            // Posted regardless of the throttle, so listeners see the final byte count.
            postProgress(done, total);
            File target = new File(dirPath, fileName);
            // An existing file of that name is removed first, because File.renameTo's behaviour
            // over an existing target depends on the platform.
            target.delete();
            if (!temp.renameTo(target)) {
                // Thrown into the catch below, so a failed rename is reported as a connection
                // error.
                throw new IOException("cannot rename " + temp + " to " + target);
            }
            running = false;
            post(() -> {
                if (onDownloadListener != null) onDownloadListener.onDownloadComplete();
            });
        } catch (Exception e) {
            Error error = new Error();
            error.isConnectionError = true;
            error.connectionException = e;
            finishWithError(error);
        } finally {
            // Runs on every exit, including the early returns for errors, cancel and pause.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void postProgress(long done, long total) {
        // Captures the counts at this moment on the worker; the main thread receives this object
        // later.
        Progress progress = new Progress(done, total);
        post(() -> {
            if (onProgressListener != null) onProgressListener.onProgress(progress);
        });
    }

    private void finishWithError(Error error) {
        // Cleared before the error is posted, so a listener that calls resume finds no worker
        // marked active.
        running = false;
        post(() -> {
            if (onDownloadListener != null) onDownloadListener.onError(error);
        });
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
