/*
 * Packs one int value and a type code into an object that media3 can use as a listener event, a
 * consumer, a notification id provider or a remote controller task. Each interface method switches
 * on type to pick a static target, and passes value as the first argument together with the object
 * it receives. The type must match the interface the instance is used through, because each switch
 * sends unmatched codes to its own default target.
 */
package unnamed;

import androidx.media3.cast.CastPlayer;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.ExoPlayerImpl;
import androidx.media3.exoplayer.drm.DefaultDrmSession;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.session.DefaultMediaNotificationProvider;
import androidx.media3.session.MediaControllerImplBase;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionImpl;
import androidx.media3.session.MediaSessionStub;
import androidx.media3.session.PlayerWrapper;

// One class serves several callbacks; type selects which target is invoked with value.
public final class ListenerDispatcher implements ListenerSet.Event, Consumer, DefaultMediaNotificationProvider.NotificationIdProvider, MediaSessionImpl.RemoteControllerTask {

    public final int type;

    public final int value;

    /**
     * Arguments come in value-then-type order, the reverse of the field order.
     */
    public ListenerDispatcher(int value, int type) {
        this.type = type;
        this.value = value;
    }

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        // Code 4 goes to DefaultDrmSession, while 9, 10, 11 and the default each go to a different
        // MediaSessionStub method. Any code other than 4, 9, 10 or 11 takes the default, and every
        // branch except 4 expects a PlayerWrapper.
        switch (this.type) {
            case 4:
                DefaultDrmSession.ב(this.value, (DrmSessionEventListener.EventDispatcher) obj);
                return;
            case 9:
                MediaSessionStub.ڡ(this.value, (PlayerWrapper) obj);
                return;
            case 10:
                MediaSessionStub.ڑ(this.value, (PlayerWrapper) obj);
                return;
            case 11:
                MediaSessionStub.ڶ(this.value, (PlayerWrapper) obj);
                return;
            default:
                MediaSessionStub.ں(this.value, (PlayerWrapper) obj);
                return;
        }
    }

    @Override
    public int getNotificationId(MediaSession mediaSession) {
        // Ignores type, so every instance answers the same way for a given value and session.
        return DefaultMediaNotificationProvider.Builder.ב(this.value, mediaSession);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        // Codes 0 and 1 go to CastPlayer, 2 and 3 go to ExoPlayerImpl, and everything else goes to
        // MediaControllerImplBase. In each case the received object must be a Player.Listener.
        switch (this.type) {
            case 0:
                CastPlayer.ח(this.value, (Player.Listener) obj);
                return;
            case 1:
                CastPlayer.ט(this.value, (Player.Listener) obj);
                return;
            case 2:
                ExoPlayerImpl.ת(this.value, (Player.Listener) obj);
                return;
            case 3:
                ExoPlayerImpl.א(this.value, (Player.Listener) obj);
                return;
            default:
                MediaControllerImplBase.כ(this.value, (Player.Listener) obj);
                return;
        }
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb controllerCb, int i) {
        // Only code 7 selects the first target. All other codes, including those meant for the
        // other interfaces, fall through to the second.
        switch (this.type) {
            case 7:
                MediaSessionImpl.PlayerListener.ס(this.value, controllerCb, i);
                return;
            default:
                MediaSessionImpl.PlayerListener.ב(this.value, controllerCb, i);
                return;
        }
    }
}
