/*
 * Lets one object serve as either a session-side SessionTask or a controller-side
 * RemoteSessionTask, reusing the fields for both. The constructor chooses which run method fits.
 * The controller constructor stores the controller and a list and sets taskType to 2. The library
 * constructor stores a string, the library params and a caller-given taskType.
 */
package unnamed;

import androidx.media3.session.IMediaSession;
import androidx.media3.session.MediaControllerImplBase;
import androidx.media3.session.MediaLibraryService;
import androidx.media3.session.MediaLibrarySessionImpl;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionImpl;
import androidx.media3.session.MediaSessionStub;

import java.util.List;

public final class SessionTaskAdapter2 implements MediaSessionStub.SessionTask, MediaControllerImplBase.RemoteSessionTask {
    public final Object extra;
    public final int index;
    public final int count;
    public final Object target;
    public final int taskType;

    public SessionTaskAdapter2(MediaControllerImplBase controllerImplBase, List list, int i, int i2) {
        // taskType 2 marks the controller form, whose target and extra suit only
        // run(IMediaSession, int).
        this.taskType = 2;
        this.target = controllerImplBase;
        this.extra = list;
        this.index = i;
        this.count = i2;
    }

    /**
     * i3 selects the branch in run: 0 for ۆ, any other value for ڟ.
     */
    public SessionTaskAdapter2(String str, int i, int i2, MediaLibraryService.LibraryParams libraryParams, int i3) {
        this.taskType = i3;
        this.target = str;
        this.index = i;
        this.count = i2;
        this.extra = libraryParams;
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        // Requires an instance from the library constructor and a MediaLibrarySessionImpl;
        // otherwise the casts throw ClassCastException.
        switch (this.taskType) {
            case 0:
                return MediaSessionStub.ۆ((String) this.target, this.index, this.count, (MediaLibraryService.LibraryParams) this.extra, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, i);
            default:
                return MediaSessionStub.ڟ((String) this.target, this.index, this.count, (MediaLibraryService.LibraryParams) this.extra, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, i);
        }
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public void run(IMediaSession iMediaSession, int i) {
        // Requires an instance from the controller constructor, because target and extra are cast
        // to the controller and the List.
        MediaControllerImplBase.ږ((MediaControllerImplBase) this.target, (List) this.extra, this.index, this.count, iMediaSession, i);
    }
}
