/*
 * One wrapper serving three media3 callback interfaces. Each constructor records a target, a
 * payload and a boolean that is passed through unchanged. Kind 0 answers create by forwarding its
 * selector and parameters with the track arguments, kinds 1 and 2 answer run(IMediaSession, int)
 * with a list or an item, and kind 3 answers run(ControllerInfo) with an item. Each callback casts
 * target and payload to the types its constructor stored, so an object must only be handed to the
 * interface that matches its kind.
 */
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.session.IMediaSession;
import androidx.media3.session.MediaControllerImplBase;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionLegacyStub;

import java.util.List;

public final class MediaTaskWrapper
        implements DefaultTrackSelector.TrackInfo.Factory,
                MediaControllerImplBase.RemoteSessionTask,
                MediaSessionLegacyStub.SessionTask {
    // 0: track selector, 1: controller with a list, 2: controller with an item, 3: legacy stub with an item
    public final int kind;
    /**
     * Carried through to every forwarded call without being read here.
     */
    public final boolean flag;
    public final Object target;
    public final Object payload;

    public MediaTaskWrapper(DefaultTrackSelector selector, DefaultTrackSelector.Parameters parameters, boolean flag) {
        this.kind = 0;
        this.target = selector;
        this.payload = parameters;
        this.flag = flag;
    }

    public MediaTaskWrapper(MediaControllerImplBase base, List list, boolean flag) {
        this.kind = 1;
        this.target = base;
        this.payload = list;
        this.flag = flag;
    }

    public MediaTaskWrapper(MediaControllerImplBase base, MediaItem item, boolean flag) {
        this.kind = 2;
        this.target = base;
        this.payload = item;
        this.flag = flag;
    }

    public MediaTaskWrapper(MediaSessionLegacyStub stub, MediaItem item, boolean flag) {
        this.kind = 3;
        this.target = stub;
        this.payload = item;
        this.flag = flag;
    }

    @Override // androidx.media3.exoplayer.trackselection.DefaultTrackSelector.TrackInfo.Factory
    public List create(int index, TrackGroup group, int[] tracks) {
        return DefaultTrackSelector.א((DefaultTrackSelector) this.target, (DefaultTrackSelector.Parameters) this.payload, this.flag, index, group, tracks);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public void run(IMediaSession session, int seq) {
        // Kind 1 sends its list, and every other kind takes the item path, so this method expects
        // kind 1 or 2.
        switch (this.kind) {
            case 1:
                MediaControllerImplBase.ن((MediaControllerImplBase) this.target, (List) this.payload, this.flag, session, seq);
                return;
            default:
                MediaControllerImplBase.ؾ((MediaControllerImplBase) this.target, (MediaItem) this.payload, this.flag, session, seq);
                return;
        }
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public void run(MediaSession.ControllerInfo controller) {
        MediaSessionLegacyStub.צ((MediaSessionLegacyStub) this.target, (MediaItem) this.payload, this.flag, controller);
    }
}
