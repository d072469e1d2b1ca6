/*
 * Runnable that defers one of four static MediaSourceList.ForwardingEventListener methods, each
 * given the stored listener and Pair; the kind fixed at construction picks which one runs.
 */
package unnamed;

import android.util.Pair;

import androidx.media3.exoplayer.MediaSourceList;

public final class ForwardingEventTask implements Runnable {
    public final int kind;
    public final MediaSourceList.ForwardingEventListener listener;
    public final Pair pair;

    public ForwardingEventTask(MediaSourceList.ForwardingEventListener forwardingEventListener, Pair pair, int i) {
        this.kind = i;
        this.listener = forwardingEventListener;
        this.pair = pair;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                MediaSourceList.ForwardingEventListener.ה(this.listener, this.pair);
                return;
            case 1:
                MediaSourceList.ForwardingEventListener.י(this.listener, this.pair);
                return;
            case 2:
                MediaSourceList.ForwardingEventListener.ך(this.listener, this.pair);
                return;
            // Any kind other than 0, 1 or 2, negatives included, runs ד, so every kind value leads
            // to some call.
            default:
                MediaSourceList.ForwardingEventListener.ד(this.listener, this.pair);
                return;
        }
    }
}
