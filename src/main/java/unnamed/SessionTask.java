/*
 * Captures a controller, an index and a media item so that a remote session call can run later.
 * run passes these, together with the session and the int it receives, to one of two static
 * MediaControllerImplBase methods chosen by mode.
 */
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.session.IMediaSession;
import androidx.media3.session.MediaControllerImplBase;

public final class SessionTask implements MediaControllerImplBase.RemoteSessionTask {
    /**
     * Supplied by the caller; 0 selects ؤ, and every other value selects ڂ.
     */
    public final int mode;
    public final MediaControllerImplBase controllerImpl;
    public final int index;
    public final MediaItem mediaItem;
    
    public SessionTask(MediaControllerImplBase mediaControllerImplBase, int index, MediaItem mediaItem, int mode) {
        this.mode = mode;
        this.controllerImpl = mediaControllerImplBase;
        this.index = index;
        this.mediaItem = mediaItem;
    }
    
    @Override
    public final void run(IMediaSession iMediaSession, int i) {
        switch(mode) {
            case 0: {
                // Both branches pass identical arguments and differ only in the method they call.
                MediaControllerImplBase mediaControllerImplBase = this.controllerImpl;
                int index = this.index;
                MediaItem mediaItem = this.mediaItem;
                MediaControllerImplBase.ؤ(mediaControllerImplBase, index, mediaItem, iMediaSession, i);
                return;
            }
            default: {
                MediaControllerImplBase mediaControllerImplBase = this.controllerImpl;
                int index = this.index;
                MediaItem mediaItem = this.mediaItem;
                MediaControllerImplBase.ڂ(mediaControllerImplBase, index, mediaItem, iMediaSession, i);
                return;
            }
        }
    }
}
