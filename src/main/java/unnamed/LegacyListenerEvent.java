/*
 * Adapts a MediaControllerImplLegacy to both ListenerSet event interfaces: each invoke casts the
 * listener to Player.Listener and forwards it, with the flags when given, to a static controller
 * method.
 */
package unnamed;

import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.session.MediaControllerImplLegacy;

public final class LegacyListenerEvent
        implements ListenerSet.IterationFinishedEvent,
                ListenerSet.Event {
    public final MediaControllerImplLegacy controller;

    public LegacyListenerEvent(MediaControllerImplLegacy controller, int i) {
        this.controller = controller;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object Obj) {
        MediaControllerImplLegacy.ס(this.controller, (Player.Listener) Obj);
    }

    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public void invoke(Object Obj, FlagSet flags) {
        MediaControllerImplLegacy.ן(this.controller, (Player.Listener) Obj, flags);
    }
}
