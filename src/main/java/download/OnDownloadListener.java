package download;

/**
 * Told when the file is complete under its final name, or when the download failed.
 */
public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
