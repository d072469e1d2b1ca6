/*
 * Keeps a mute toggle ImageView in step with the current Cast session. attachCastContext registers
 * a listener on the session and refreshes the button; detachSession disables it and unregisters
 * the listener; onResume refreshes and onPause disables. updateButtonState enables the button only
 * when a current session exists and passes its check and the media client held in session passes
 * its own check. The button's selected state and content description follow the session's mute
 * state.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import androidx.media3.cast.R;

import java.util.Objects;

public final class CastMuteButtonController extends CastSessionHolder {
    public final Context context;
    public final ImageView muteButton;
    public final String muteLabel;
    public final String unmuteLabel;
    public com.google.android.gms.cast.u5d0.u5d2 castListener;

    public CastMuteButtonController(ImageView muteButton, Context context) {
        // Only the application context is kept, so the stored Context is not tied to the lifetime
        // of the one passed in.
        Context applicationContext = context.getApplicationContext();
        this.muteButton = muteButton;
        this.context = applicationContext;
        this.muteLabel = applicationContext.getString(R.string.cast_mute);
        this.unmuteLabel = applicationContext.getString(R.string.cast_unmute);
        // The button starts disabled and stays so until updateButtonState finds a usable session.
        muteButton.setEnabled(false);
        this.castListener = null;
    }

    @Override
    public final void onResume() {
        updateButtonState();
    }

    @Override
    public final void onPause() {
        muteButton.setEnabled(false);
    }

    @Override
    public final void attachCastContext(com.google.android.gms.cast.framework.u5d1 castContext) {
        // The listener is created once and reused, so detachSession can remove the same instance
        // that attach added.
        if (this.castListener == null) {
            this.castListener = new MuteStateListener(this);
        }
        com.google.android.gms.cast.framework.u5d1 castContext2 = castContext;
        com.google.android.gms.cast.u5d0.u5d2 castListener2 = this.castListener;
        Objects.requireNonNull(castContext2);
        // As its message says, this call must run on the main thread.
        com.google.android.gms.common.internal.u5d6.ד("Must be called from the main thread.");
        if (castListener2 != null) {
            castContext2.ד.add(castListener2);
        }
        // updateButtonState runs after the superclass attach, so it reads the state that the
        // attach leaves behind.
        super.attachCastContext(castContext);
        updateButtonState();
    }

    @Override
    public final void detachSession() {
        this.muteButton.setEnabled(false);
        // The session to unregister from is looked up again here rather than remembered; when
        // there is no current session, the listener is not removed.
        com.google.android.gms.cast.framework.u5d1 currentSession = com.google.android.gms.cast.framework.u5d0.ד(this.context).ב().ג();
        if (currentSession != null) {
            com.google.android.gms.cast.framework.u5d1 castContext = currentSession;
            com.google.android.gms.cast.u5d0.u5d2 listener = this.castListener;
            if (listener != null) {
                com.google.android.gms.common.internal.u5d6.ד("Must be called from the main thread.");
                castContext.ד.remove(listener);
            }
        }
        // Once session is cleared, later refreshes always leave the button disabled.
        this.session = null;
    }

    public final void updateButtonState() {
        com.google.android.gms.cast.framework.u5d1 currentSession = com.google.android.gms.cast.framework.u5d0.ד(this.context).ב().ג();
        if (currentSession == null || !currentSession.ג()) {
            this.muteButton.setEnabled(false);
            return;
        }
        com.google.android.gms.cast.framework.media.u5d2 remoteMediaClient = this.session;
        if (remoteMediaClient == null || !remoteMediaClient.י()) {
            this.muteButton.setEnabled(false);
        } else {
            this.muteButton.setEnabled(true);
        }
        // The mute state is applied even when the button is disabled. While muted, the description
        // names the unmute action that a tap would take.
        boolean muted = currentSession.ל();
        this.muteButton.setSelected(muted);
        this.muteButton.setContentDescription(muted ? this.unmuteLabel : this.muteLabel);
    }
}
