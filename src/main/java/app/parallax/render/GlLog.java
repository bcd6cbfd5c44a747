package app.parallax.render;

import android.opengl.GLES20;
import android.util.Log;

/** Logs the GL errors raised by the renderer's last calls. */
public final class GlLog {

    private static final String TAG = "ParallaxGL";

    private GlLog() {
    }

    /** Drains glGetError and logs each error against the operation that preceded it. */
    public static void checkGlError(String op) {
        int error;
        while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
            Log.e(TAG, op + ": glError " + error);
        }
    }
}
