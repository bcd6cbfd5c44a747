package app.parallax.render;

import android.graphics.Bitmap;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.prisanex.paradise.R;
import com.prisanex.paradise.activities.ActivityWebView;
import com.prisanex.paradise.fragments.DoubleWallpaperFragment;
import com.prisanex.paradise.fragments.FeatureFragment;
import com.prisanex.paradise.fragments.FragmentResponseCallback;

import java.util.ArrayDeque;
import java.util.Arrays;

import api.ApiClient;

/**
 * The app's small runnables, by kind: 0 is ParallaxRenderer's frame tick (about 60 a second),
 * 12 and 13 start the requests of DoubleWallpaperFragment and FeatureFragment, 24 loads
 * ActivityWebView's page.
 */
public final class FrameTicker implements Runnable {

    public final Object owner;
    public final int kind;

    public FrameTicker(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                tick((ParallaxRenderer) owner);
                return;
            }
            case 12: {
                DoubleWallpaperFragment fragment = (DoubleWallpaperFragment) owner;
                // The fragment may have left its activity while the post waited in the queue.
                if (fragment.getActivity() == null) {
                    return;
                }
                // lastIds holds the ids already shown, so the server sends the next items.
                fragment.call = ApiClient.getApi().getDoubleWallpapers(fragment.lastIds);
                fragment.call.enqueue(new FragmentResponseCallback(1, fragment));
                return;
            }
            case 13: {
                FeatureFragment fragment = (FeatureFragment) owner;
                if (fragment.getActivity() == null) {
                    return;
                }
                String userId = Settings.Secure.getString(fragment.getActivity().getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                ApiClient.getApi().homeFeatureData(userId == null ? "" : userId)
                        .enqueue(new FragmentResponseCallback(0, fragment));
                return;
            }
            case 24: {
                loadPage((ActivityWebView) owner);
                return;
            }
            default:
                throw new IllegalStateException("Unknown FrameTicker kind " + kind);
        }
    }

    /**
     * Takes the newest queued scroll offset, then moves each layer's current orientation offset a
     * step towards the one the sensors set, and asks for a frame when anything moved. The step is
     * the "delay" setting: jitterLimit is 10 - delay and each tick covers (jitterLimit + 1) / 11 of
     * the remaining distance, so a longer delay trails the tilt more smoothly.
     */
    private static void tick(ParallaxRenderer renderer) {
        boolean moved = false;
        ArrayDeque<Float> queue = renderer.getOffsetQueue();
        Float scroll = null;
        synchronized (queue) {
            while (!queue.isEmpty()) {
                scroll = queue.poll();
            }
        }
        if (scroll != null) {
            Arrays.fill(renderer.getScrollOffsetX(), scroll);
            moved = true;
        }
        float step = Math.max(1, Math.min(11, renderer.jitterLimit + 1)) / 11f;
        float[] currentX = renderer.getCurrentOrientationOffsetX();
        float[] currentY = renderer.getCurrentOrientationOffsetY();
        float[] targetX = renderer.getOrientationOffsetX();
        float[] targetY = renderer.getOrientationOffsetY();
        for (int i = 0; i < renderer.getLayerCount(); i++) {
            float dx = targetX[i] - currentX[i];
            float dy = targetY[i] - currentY[i];
            if (Math.abs(dx) < 1e-5f && Math.abs(dy) < 1e-5f) {
                // Close enough: snap, so the ticker stops asking for frames.
                if (dx != 0f || dy != 0f) {
                    currentX[i] = targetX[i];
                    currentY[i] = targetY[i];
                    moved = true;
                }
                continue;
            }
            currentX[i] += dx * step;
            currentY[i] += dy * step;
            moved = true;
        }
        if (moved) {
            renderer.getHost().requestRedraw();
        }
    }

    /** Loads the page, hiding the loading view when it ends and showing the failed view on error. */
    private static void loadPage(final ActivityWebView activity) {
        if (activity.isFinishing() || activity.webView == null) {
            return;
        }
        final View loading = activity.findViewById(R.id.progressBar);
        final View failed = activity.findViewById(R.id.lyt_failed);
        activity.webView.getSettings().setJavaScriptEnabled(true);
        activity.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                loading.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only the page itself failing counts; a missing image on it does not.
                if (request.isForMainFrame()) {
                    view.setVisibility(View.GONE);
                    loading.setVisibility(View.GONE);
                    failed.setVisibility(View.VISIBLE);
                }
            }
        });
        activity.webView.loadUrl(activity.url);
    }
}
