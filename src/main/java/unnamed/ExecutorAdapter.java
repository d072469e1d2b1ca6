/*
 * Turns one of three owners into an Executor. The constructor used fixes kind, and execute passes
 * each runnable to the matching owner: a static SimpleBasePlayer helper for 0, a static
 * MediaControllerHolder helper for 1, and the target's post method for 2.
 */
package unnamed;

import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.session.MediaControllerHolder;

import java.util.concurrent.Executor;

public final class ExecutorAdapter implements Executor {
    public final int kind;
    public final Object target;

    public ExecutorAdapter(SimpleBasePlayer simpleBasePlayer) {
        this.kind = 0;
        this.target = simpleBasePlayer;
    }

    public ExecutorAdapter(MediaControllerHolder mediaControllerHolder) {
        this.kind = 1;
        this.target = mediaControllerHolder;
    }

    public ExecutorAdapter(androidx.mediarouter.media.u5d7.u5d3.u5d2 handler) {
        this.kind = 2;
        this.target = handler;
    }

    @Override
    public final void execute(Runnable runnable) {

        // target is stored as Object, so each branch casts it back. The casts work because the
        // same constructor always sets kind and target together.
        switch(this.kind) {
            case 0: {
                SimpleBasePlayer.ד((SimpleBasePlayer) this.target, runnable);
                return;
            }

            case 1: {
                MediaControllerHolder.ב((MediaControllerHolder) this.target, runnable);
                return;
            }

            default: {
                // Kind 2 is the only other value the constructors set, so it lands here.
                androidx.mediarouter.media.u5d7.u5d3.u5d2 callback = (androidx.mediarouter.media.u5d7.u5d3.u5d2) this.target;
                androidx.mediarouter.media.u5d7.u5d3.u5d2 callback2 = callback;
                callback2.post(runnable);
                return;
            }
        }

    }
}
