/*
 * Binds a controller and a Surface into a remote session task. When run with a session and an
 * integer, it forwards all four values to one of two static MediaControllerImplBase methods,
 * chosen by type.
 */
package unnamed;

import android.view.Surface;

import androidx.media3.session.IMediaSession;
import androidx.media3.session.MediaControllerImplBase;

public final class MediaSessionTask implements MediaControllerImplBase.RemoteSessionTask {
    public final int type;
    public final MediaControllerImplBase base;
    public final Surface surface;

    public MediaSessionTask(MediaControllerImplBase mediaControllerImplBase, Surface surface, int i) {
        this.type = i;
        this.base = mediaControllerImplBase;
        this.surface = surface;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) {
        // Type 0 selects the first method. Any other value, including negatives, selects the
        // second.
        switch (this.type) {
            case 0:
                // The Surface is passed through unchanged, together with the session and integer
                // received by run.
                MediaControllerImplBase.س(this.base, this.surface, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.و(this.base, this.surface, iMediaSession, i);
                return;
        }
    }
}
