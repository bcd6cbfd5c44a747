package download;

/**
 * Told when a download is cancelled; the partial file is deleted.
 */
public interface OnCancelListener {
    void onCancel();
}
