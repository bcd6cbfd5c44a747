// Stand-in for PRDownloader's com.downloader.Priority (the library is not served).
package com.downloader;

public enum Priority {
    LOW, MEDIUM, HIGH, IMMEDIATE
}
