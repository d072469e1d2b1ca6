/*
 * Runnable that calls a static method of RequirementsWatcher.NetworkCallback on the stored
 * callback: mode 0 calls א, and any other value calls ב.
 */
package unnamed;

import androidx.media3.exoplayer.scheduler.RequirementsWatcher;

public final class NetworkCallbackTask implements Runnable {
    /**
     * Set once at construction, it alone decides which of the two methods run invokes.
     */
    public final int mode;
    public final RequirementsWatcher.NetworkCallback callback;

    public NetworkCallbackTask(RequirementsWatcher.NetworkCallback networkCallback, int i) {
        this.mode = i;
        this.callback = networkCallback;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                RequirementsWatcher.NetworkCallback.א(this.callback);
                return;
            default:
                RequirementsWatcher.NetworkCallback.ב(this.callback);
                return;
        }
    }
}
