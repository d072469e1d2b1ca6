/*
 * Bundles a PlaybackInfo and an integer id into one ListenerSet.Event. When invoked with a
 * listener, the id chooses which static ExoPlayerImpl method receives the stored PlaybackInfo
 * together with that listener.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.ExoPlayerImpl;
import androidx.media3.exoplayer.PlaybackInfo;

public final class PlayerEventInvoker implements ListenerSet.Event {
    public final int eventId;
    public final PlaybackInfo playbackInfo;
    public PlayerEventInvoker (PlaybackInfo playbackInfo, int i) {
        this.eventId = i;
        // The switch has only a default case, so playbackInfo is stored for every id.
        switch (this.eventId) {
            default:
                this.playbackInfo = playbackInfo;
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Ids 0 to 7 each select their own method; any other id, including negatives and 8 or
        // above, goes to the default case. obj must be a Player.Listener, or the cast throws.
        switch (this.eventId) {
            case 0:
                ExoPlayerImpl.ץ(this.playbackInfo, (Player.Listener) obj);
                return;
            case 1:
                ExoPlayerImpl.ט(this.playbackInfo, (Player.Listener) obj);
                return;
            case 2:
                ExoPlayerImpl.ם(this.playbackInfo, (Player.Listener) obj);
                return;
            case 3:
                ExoPlayerImpl.כ(this.playbackInfo, (Player.Listener) obj);
                return;
            case 4:
                ExoPlayerImpl.ק(this.playbackInfo, (Player.Listener) obj);
                return;
            case 5:
                ExoPlayerImpl.ׯ(this.playbackInfo, (Player.Listener) obj);
                return;
            case 6:
                ExoPlayerImpl.ב(this.playbackInfo, (Player.Listener) obj);
                return;
            case 7:
                ExoPlayerImpl.ה(this.playbackInfo, (Player.Listener) obj);
                return;
            default:
                ExoPlayerImpl.פ(this.playbackInfo, (Player.Listener) obj);
                return;
        }
    }
}
