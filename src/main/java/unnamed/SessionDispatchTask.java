/*
 * A Media3 Consumer and MediaSessionStub.SessionTask that holds one target plus a boolean flag.
 * The constructor that is used fixes kind: 0 for a ControllerCompatCallback, 1 for a MediaItem, 2
 * for a List. accept hands the target to the callback's static ד. run hands it to a
 * MediaSessionStub helper picked by kind.
 */
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Consumer;
import androidx.media3.session.MediaController;
import androidx.media3.session.MediaControllerImplLegacy;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionImpl;
import androidx.media3.session.MediaSessionStub;

import java.util.List;

public final class SessionDispatchTask implements Consumer, MediaSessionStub.SessionTask {
    /**
     * Only the constructors set this, based on the target's type; run branches on it and accept
     * ignores it.
     */
    public final int kind;
    public final Object target;
    public final boolean flag;

    public SessionDispatchTask(MediaControllerImplLegacy.ControllerCompatCallback controllerCompatCallback, boolean z) {
        this.kind = 0;
        this.target = controllerCompatCallback;
        this.flag = z;
    }

    public SessionDispatchTask(MediaItem mediaItem, boolean z) {
        this.kind = 1;
        this.target = mediaItem;
        this.flag = z;
    }

    public SessionDispatchTask(List list, boolean z) {
        this.kind = 2;
        this.target = list;
        this.flag = z;
    }

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        MediaControllerImplLegacy.ControllerCompatCallback.ד((MediaControllerImplLegacy.ControllerCompatCallback) this.target, this.flag, (MediaController.Listener) obj);
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        switch (this.kind) {
            case 0:
            default:
                // Kind 2, and any kind other than 1, lands here: target is cast to List and passed
                // to ڮ with flag and the session arguments.
                return MediaSessionStub.ڮ((List) this.target, this.flag, mediaSessionImpl, controllerInfo, i);
            case 1:
                return MediaSessionStub.ڠ((MediaItem) this.target, this.flag, mediaSessionImpl, controllerInfo, i);
        }
    }
}
