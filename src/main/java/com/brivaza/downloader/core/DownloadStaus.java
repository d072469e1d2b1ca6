package com.brivaza.downloader.core;

/**
 * The state of a download. FAIL_WAIT_TRY is a failed attempt that will be retried, so it is
 * neither a failure nor an end.
 */
public enum DownloadStaus {
    PREPARE, DOWNLOADING, DOWNLOADED, DOWNLOADED_OLDFILE, FAIL, FAIL_WAIT_TRY, FAIL_USER_REMOVE, FAIL_USER_STOP;

    public boolean isDownloaded() {
        return this == DOWNLOADED || this == DOWNLOADED_OLDFILE;
    }

    public boolean isFail() {
        return this == FAIL || this == FAIL_USER_REMOVE || this == FAIL_USER_STOP;
    }

    public boolean isEnd() {
        return isDownloaded() || isFail();
    }
}
