/*
 * Carries a SurfaceCallback and a mode so that, given a remote IMediaSession and an int, it calls
 * one of four static SurfaceCallback methods: ד for mode 0, ג for 1, א for 2 and ב for any other
 * mode. Each receives the callback, the session and the int unchanged.
 */
package unnamed;

import androidx.media3.session.IMediaSession;
import androidx.media3.session.MediaControllerImplBase;

public final class RemoteSessionDispatcher implements MediaControllerImplBase.RemoteSessionTask {

    public final int mode;
    public final MediaControllerImplBase.SurfaceCallback callback;

    public RemoteSessionDispatcher(MediaControllerImplBase.SurfaceCallback callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i) {
        switch (this.mode) {
            case 0:
                MediaControllerImplBase.SurfaceCallback.ד(this.callback, iMediaSession, i);
                break;
            case 1:
                MediaControllerImplBase.SurfaceCallback.ג(this.callback, iMediaSession, i);
                break;
            case 2:
                MediaControllerImplBase.SurfaceCallback.א(this.callback, iMediaSession, i);
                break;
            default:
                MediaControllerImplBase.SurfaceCallback.ב(this.callback, iMediaSession, i);
                break;
        }
    }
}
