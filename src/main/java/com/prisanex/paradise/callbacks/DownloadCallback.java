package com.prisanex.paradise.callbacks;

/**
 * Receives the "set" click of a list row: the position of the pair to download and set.
 */
public interface DownloadCallback {

    void onDownloadClick(int position);
}
