/*
 * Turns CastSeekBar events into calls on a RemoteMediaController. onProgressChanged tells each
 * registered SeekableUiController where a user drag has reached. onStopTrackingTouch puts those
 * listeners into seeking state and, when a media client exists and passes its check, sends a
 * SeekRequest for the released position.
 */
package unnamed;

import com.google.android.gms.cast.framework.media.widget.CastSeekBar;

import java.util.Objects;
import java.util.Set;

public final class SeekBarListener {
    public final RemoteMediaController controller;

    public SeekBarListener(RemoteMediaController remoteMediaController) {
        this.controller = remoteMediaController;
    }

    public final void onProgressChanged(CastSeekBar castSeekBar, int progress, boolean fromUser) {
        RemoteMediaController remoteMediaController = this.controller;
        RemoteMediaController remoteMediaController2 = remoteMediaController;
        Objects.requireNonNull(remoteMediaController2);
        // Progress changes made in code are ignored; only user drags notify the listeners.
        if (fromUser) {
            for (SeekableUiController controlType : (Set<SeekableUiController>) remoteMediaController2.listeners) {
                // Bar progress is an offset from the stream position; for example, a position of
                // 60000 and progress of 15000 report 75000.
                controlType.onSeekProgress(remoteMediaController2.streamPosition.getPosition() + progress);
            }
        }
    }

    public final void onStopTrackingTouch(CastSeekBar castSeekBar) {
        RemoteMediaController remoteMediaController = this.controller;
        RemoteMediaController remoteMediaController2 = remoteMediaController;

        RemoteMediaController remoteMediaController4 = remoteMediaController2;
        Objects.requireNonNull(remoteMediaController4);
        int n = castSeekBar.getProgress();
        // The listeners are marked as seeking before the client checks run, so they stay marked
        // even when no request is sent.
        for (SeekableUiController controlType : (Set<SeekableUiController>) remoteMediaController4.listeners) {
            controlType.setSeeking(true);
        }

        com.google.android.gms.cast.framework.media.u5d2 remoteMediaClient = remoteMediaController4.getRemoteMediaClient();
        if (remoteMediaClient == null) {
            return;
        }

        if (!remoteMediaClient.י()) {
            return;
        }
        // Uses the same offset rule as onProgressChanged, applied to the bar's final progress.
        long l = remoteMediaController4.streamPosition.getPosition() + n;
        boolean bl = remoteMediaClient.כ();
        // The third SeekRequest argument is true only when the client's check holds and
        // streamPosition.canSeekTo accepts the target.
        bl = bl && remoteMediaController4.streamPosition.canSeekTo(l);

        remoteMediaClient.ק(new SeekRequest(l, 0, bl, null));
    }
}
