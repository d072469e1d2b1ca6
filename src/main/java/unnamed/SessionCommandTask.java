/*
 * Carries one SessionCommand and its extras Bundle so it can run as either of two session task
 * types. The three-argument run passes command, extras, session, controller and sequence number to
 * a static method on MediaSessionStub. The two-argument run goes to one of two MediaSessionImpl
 * static methods, chosen by mode.
 */
package unnamed;

import android.os.Bundle;

import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionImpl;
import androidx.media3.session.MediaSessionStub;
import androidx.media3.session.SessionCommand;

public final class SessionCommandTask implements MediaSessionImpl.RemoteControllerTask, MediaSessionStub.SessionTask {
    public final int mode;
    public final SessionCommand command;
    public final Bundle extras;

    /**
     * Both branches store the same values, so mode affects only the two-argument run.
     */
    public SessionCommandTask(SessionCommand command, Bundle extras, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.command = command;
                this.extras = extras;
                break;
            default:
                this.command = command;
                this.extras = extras;
                break;
        }
    }


    @Override
    public Object run(MediaSessionImpl sessionImpl, MediaSession.ControllerInfo controllerInfo, int sequenceNumber) {
        return MediaSessionStub.ڿ(this.command, this.extras, sessionImpl, controllerInfo, sequenceNumber);
    }

    @Override
    public void run(MediaSession.ControllerCb controller, int seq) {
        // Mode 0 takes the first static method; every other mode, 1 included, takes the second.
        switch (mode) {
            case 0:
                MediaSessionImpl.ם(command, extras, controller, seq);
                break;
            default:
                MediaSessionImpl.ך(command, extras, controller, seq);
                break;
        }
    }
}
