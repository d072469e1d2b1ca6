/*
 * Wraps a call on a PlayerWrapper$1 callback in a Runnable with two int arguments. Variant 0 calls
 * א, and any other variant calls ב, each with the same callback, id and extra.
 */
package unnamed;

import androidx.media3.session.PlayerWrapper$1;

public final class PlayerRunnable implements Runnable {

    // Selects which callback method run() invokes.
    public final int variant;

    public final PlayerWrapper$1 callback;
    public final int id;
    public final int extra;

    /**
     * Argument order differs from field order: variant is passed last.
     */
    public PlayerRunnable(PlayerWrapper$1 callback, int id, int extra, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.id = id;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                PlayerWrapper$1.א(callback, id, extra);
                break;
            default:
                PlayerWrapper$1.ב(callback, id, extra);
                break;
        }
    }
}
