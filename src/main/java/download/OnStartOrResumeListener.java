package download;

/**
 * Told when a download starts or resumes.
 */
public interface OnStartOrResumeListener {
    void onStartOrResume();
}
