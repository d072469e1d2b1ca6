package unnamed;

import com.brivaza.downloader.core.DownloadTask;

/** Told when DownloadManager starts or drops the task of a URL. */
public interface GlobalListener {
    void onTaskStarted(DownloadTask task, String url, boolean started);

    void onTaskRemoved(DownloadTask task, String url, boolean removed);
}
