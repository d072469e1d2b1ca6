/*
 * Wraps another session task. When run, it passes that task with the session, the controller info
 * and the int to one of two static MediaSessionStub helpers, and it returns that helper's result.
 */
package unnamed;

import androidx.media3.session.MediaLibrarySessionImpl;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionImpl;
import androidx.media3.session.MediaSessionStub;

/** 会话任务适配器 */
public final class SessionTaskAdapter implements MediaSessionStub.SessionTask {

  public SessionTaskAdapter(MediaSessionStub.SessionTask task, int mode) {
    this.mode = mode;
    this.task = task;
  }

  @Override
  public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
    // Mode 0 casts the session to MediaLibrarySessionImpl and throws ClassCastException for any
    // other kind of session. All other modes pass the session uncast.
    switch (mode) {
      case 0:
        return MediaSessionStub.ڸ(
            task, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, i);
      default:
        return MediaSessionStub.ڱ(task, mediaSessionImpl, controllerInfo, i);
    }
  }

  public final MediaSessionStub.SessionTask task;
  public final int mode;
}
