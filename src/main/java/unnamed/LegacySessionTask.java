/*
 * Wraps a MediaSessionLegacyStub as a SessionTask whose run call goes to one of eleven static stub
 * methods, chosen by kind. The stub is stored whatever the index, and run passes it along with the
 * ControllerInfo unchanged, so each task needs only the stub and an index.
 */
package unnamed;

import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionLegacyStub;

public final class LegacySessionTask implements MediaSessionLegacyStub.SessionTask {
    public final int kind;
    public final MediaSessionLegacyStub stub;

    public LegacySessionTask(MediaSessionLegacyStub mediaSessionLegacyStub, int i) {
        this.kind = i;
        // The switch has only a default branch, so the stub is assigned for every value of i.
        switch (i) {
            default:
                this.stub = mediaSessionLegacyStub;
                return;
        }
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        switch (this.kind) {
            case 0:
                MediaSessionLegacyStub.פ(this.stub, controllerInfo);
                return;
            case 1:
                MediaSessionLegacyStub.ב(this.stub, controllerInfo);
                return;
            case 2:
                MediaSessionLegacyStub.ס(this.stub, controllerInfo);
                return;
            case 3:
                MediaSessionLegacyStub.ם(this.stub, controllerInfo);
                return;
            case 4:
                MediaSessionLegacyStub.ח(this.stub, controllerInfo);
                return;
            case 5:
                MediaSessionLegacyStub.ז(this.stub, controllerInfo);
                return;
            case 6:
                MediaSessionLegacyStub.ד(this.stub, controllerInfo);
                return;
            case 7:
                MediaSessionLegacyStub.ן(this.stub, controllerInfo);
                return;
            case 8:
                MediaSessionLegacyStub.ך(this.stub, controllerInfo);
                return;
            case 9:
                MediaSessionLegacyStub.ת(this.stub, controllerInfo);
                return;
            // Kind 10 and every value outside 0 to 9, negatives included, end up here on ף.
            default:
                MediaSessionLegacyStub.ף(this.stub, controllerInfo);
                return;
        }
    }
}
