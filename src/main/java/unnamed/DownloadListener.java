package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * Receives the updates of one download URL from DownloadManager. A null owner gets every update;
 * otherwise delivery follows the owner's lifecycle.
 */
public interface DownloadListener {
    LifecycleOwner getOwner();

    void onUpdate(DownloadInfo info);
}
