package download;

/**
 * Told when a download is paused; the bytes so far are kept for a resume.
 */
public interface OnPauseListener {
    void onPause();
}
