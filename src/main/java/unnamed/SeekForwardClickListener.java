/*
 * On click, moves the controller's remote media client forward by seekMillis through צ. When ؠ()
 * is true, the target is clamped to the end of the controller's seek range.
 */
package unnamed;

import android.view.View;

public final class SeekForwardClickListener implements View.OnClickListener {
    public final RemoteMediaController client;
    public final long seekMillis;

    public SeekForwardClickListener(RemoteMediaController remoteMediaController, long j) {
        this.client = remoteMediaController;
        this.seekMillis = j;
    }

    @Override
    public final void onClick(View view) {
        RemoteMediaController remoteMediaController = this.client;
        long j = this.seekMillis;
        com.google.android.gms.cast.framework.media.u5d2 remoteMediaClient = remoteMediaController.getRemoteMediaClient();
        // Nothing happens when there is no remote media client or when י() returns false.
        if (remoteMediaClient != null && remoteMediaClient.י()) {
            boolean isLive = remoteMediaClient.ؠ();
            if (isLive) {
                // Example: ד() = 10000, seekMillis = 30000, start = 0 and length = 35000 give
                // min(40000, 35000) = 35000.
                long target = remoteMediaClient.ד() + j;
                SeekRange seekRange = remoteMediaController.seekRange;
                remoteMediaClient.צ(Math.min(target, seekRange.getStart() + seekRange.getLength()));
                return;
            }
            // When ؠ() is false, ד() + seekMillis is passed to צ without clamping.
            remoteMediaClient.צ(remoteMediaClient.ד() + j);
        }
    }
}
