/*
 * Implements three media3 callback interfaces with one object that holds a list and a type code.
 * Each callback forwards the list together with its own arguments to a static member of
 * ExoPlayerImpl.ComponentListener, MediaSessionStub or MediaSessionImpl, and the type code chooses
 * which member is called.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.ExoPlayerImpl;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionImpl;
import androidx.media3.session.MediaSessionStub;

import java.util.List;

public final class MediaSessionTask2 implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask, MediaSessionStub.SessionTask {
    public final int type;
    public final List items;

    public MediaSessionTask2(List list, int i) {
        this.type = i;
        this.items = list;
    }

    @Override
    public void invoke(Object obj) {
        // The ListenerSet event ignores type and casts the listener to Player.Listener before
        // forwarding it.
        ExoPlayerImpl.ComponentListener.ח(this.items, (Player.Listener) obj);
    }

    @Override
    public Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        // Type 3 selects ڪ; every other value selects ێ, and the returned object is passed back
        // unchanged.
        switch (this.type) {
            case 3:
                return MediaSessionStub.ڪ(this.items, mediaSessionImpl, controllerInfo, i);
            default:
                return MediaSessionStub.ێ(this.items, mediaSessionImpl, controllerInfo, i);
        }
    }

    @Override
    public void run(MediaSession.ControllerCb controllerCb, int i) {
        // Type 1 selects ז and every other value selects ן.
        switch (this.type) {
            case 1:
                MediaSessionImpl.ז(this.items, controllerCb, i);
                return;
            default:
                MediaSessionImpl.ן(this.items, controllerCb, i);
                return;
        }
    }
}
