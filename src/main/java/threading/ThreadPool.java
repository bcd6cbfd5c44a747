package threading;

import java.util.ArrayList;
import java.util.List;

import request.DownloadRequestBuilder;

/**
 * The layer downloads a parallax screen has running. shutdown, when the screen closes, cancels
 * those still transferring, so no worker outlives the screen (each deletes its partial file).
 */
public final class ThreadPool {

    private static final List<DownloadRequestBuilder> running = new ArrayList<>();

    private ThreadPool() {
    }

    public static synchronized void track(DownloadRequestBuilder request) {
        // Finished requests are dropped as new ones come.
        for (int i = running.size() - 1; i >= 0; i--) {
            if (!running.get(i).running) {
                running.remove(i);
            }
        }
        running.add(request);
    }

    public static synchronized void shutdown() {
        for (DownloadRequestBuilder request : running) {
            if (request.running) {
                request.cancel();
            }
        }
        running.clear();
    }
}
