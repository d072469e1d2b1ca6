/*
 * Carries a target object, an int and a boolean so one class can act as a media3 ListenerSet event
 * and as a MediaControllerImplBase remote session task. kind is fixed by the constructor and picks
 * which DefaultAnalyticsCollector helper invoke forwards to. run always forwards to
 * MediaControllerImplBase.ױ with the stored controller. The target is stored as Object and cast
 * only at use, so the constructor must match the entry point that is called.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.session.IMediaSession;
import androidx.media3.session.MediaControllerImplBase;

public final class PlayerEventTask implements ListenerSet.Event, MediaControllerImplBase.RemoteSessionTask {
    public final int kind;
    public final Object target;
    public final int index;
    public final boolean enabled;

    /**
     * Always sets kind 1, which invoke routes to the helper taking index before enabled.
     */
    public PlayerEventTask(AnalyticsListener.EventTime eventTime, int i, boolean z) {
        this.kind = 1;
        this.target = eventTime;
        this.index = i;
        this.enabled = z;
    }

    /**
     * kind comes from the caller: 0 and 1 each reach their own helper, and any other value reaches
     * the default one.
     */
    public PlayerEventTask(AnalyticsListener.EventTime eventTime, boolean z, int i, int kind) {
        this.kind = kind;
        this.target = eventTime;
        this.enabled = z;
        this.index = i;
    }

    /**
     * Always sets kind 3. invoke would take the default branch and fail the cast to EventTime, so
     * only run fits such an instance.
     */
    public PlayerEventTask(MediaControllerImplBase mediaControllerImplBase, boolean z, int i) {
        this.kind = 3;
        this.target = mediaControllerImplBase;
        this.enabled = z;
        this.index = i;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                DefaultAnalyticsCollector.א((AnalyticsListener.EventTime) this.target, this.enabled, this.index, (AnalyticsListener) obj);
                return;
            case 1:
                DefaultAnalyticsCollector.إ((AnalyticsListener.EventTime) this.target, this.index, this.enabled, (AnalyticsListener) obj);
                return;
            // Reached by every kind other than 0 and 1, including 3.
            default:
                DefaultAnalyticsCollector.נ((AnalyticsListener.EventTime) this.target, this.enabled, this.index, (AnalyticsListener) obj);
                return;
        }
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public void run(IMediaSession iMediaSession, int i) {
        MediaControllerImplBase.ױ((MediaControllerImplBase) this.target, this.enabled, this.index, iMediaSession, i);
    }
}
