/*
 * Carries a media item and an int reason to media3 callbacks, either as a listener event or as a
 * remote controller task. The type code affects only invoke, while run always forwards the same
 * pair to the session's player listener.
 */
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.ExoPlayerImpl;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionImpl;

public final class PlayerEventTask2 implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask {

    public final int type;

    public final MediaItem mediaItem;

    public final int reason;

    public PlayerEventTask2(MediaItem mediaItem, int reason, int type) {
        this.type = type;
        this.mediaItem = mediaItem;
        this.reason = reason;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        // Type 0 goes to SimpleBasePlayer, and any other value goes to ExoPlayerImpl.
        switch (this.type) {
            case 0:
                SimpleBasePlayer.כ(this.mediaItem, this.reason, (Player.Listener) obj);
                return;
            default:
                ExoPlayerImpl.מ(this.mediaItem, this.reason, (Player.Listener) obj);
                return;
        }
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb controllerCb, int i) {
        // Passes the stored item and reason ahead of the controller callback and i.
        MediaSessionImpl.PlayerListener.ם(this.mediaItem, this.reason, controllerCb, i);
    }
}
