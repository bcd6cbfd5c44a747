package download;

/**
 * Told of the bytes received so far.
 */
public interface OnProgressListener {
    void onProgress(Progress progress);
}
