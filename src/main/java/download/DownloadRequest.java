package download;

import request.DownloadRequestBuilder;

/**
 * The same download as DownloadRequestBuilder, under the name some screens use.
 */
public class DownloadRequest extends DownloadRequestBuilder {
}
