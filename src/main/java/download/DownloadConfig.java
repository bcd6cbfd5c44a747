package download;

/**
 * Defaults shared by every download. instance and INSTANCE are the same object; a readTimeout of
 * 0 means not set yet.
 */
public final class DownloadConfig {

    public static final DownloadConfig INSTANCE = new DownloadConfig();
    public static final DownloadConfig instance = INSTANCE;

    public int readTimeout;
    public int connectTimeout;
}
