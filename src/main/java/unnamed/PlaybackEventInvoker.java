/*
 * Adapts ExoPlayerImpl listener notifications to ListenerSet.Event. It holds a playback info and
 * an index, and on invoke calls one of two ExoPlayerImpl static methods with them and the
 * listener.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.ExoPlayerImpl;
import androidx.media3.exoplayer.PlaybackInfo;

public final class PlaybackEventInvoker implements ListenerSet.Event {
    public final int eventType;
    public final PlaybackInfo playbackInfo;
    public final int index;

    public PlaybackEventInvoker(PlaybackInfo playbackInfo, int index, int eventType) {
        this.eventType = eventType;
        this.playbackInfo = playbackInfo;
        this.index = index;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.eventType) {
            case 0:
                // Event type 0 selects this call, and any other value falls to the default, so
                // only two behaviours exist.
                ExoPlayerImpl.ר(this.playbackInfo, this.index, (Player.Listener) obj);
                return;
            default:
                ExoPlayerImpl.ד(this.playbackInfo, this.index, (Player.Listener) obj);
                return;
        }
    }
}
