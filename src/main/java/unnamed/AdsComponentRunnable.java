/*
 * Defers one of two static AdsMediaSource calls so it can be posted as a Runnable, with kind
 * choosing the call; both calls receive the same source and listener captured at construction.
 */
package unnamed;

import androidx.media3.exoplayer.source.ads.AdsMediaSource;

public final class AdsComponentRunnable implements Runnable {
    public final int kind;
    public final AdsMediaSource.ComponentListener listener;
    public final AdsMediaSource source;

    public AdsComponentRunnable(AdsMediaSource adsMediaSource, AdsMediaSource.ComponentListener componentListener, int n) {
        this.kind = n;
        this.source = adsMediaSource;
        this.listener = componentListener;
    }

    @Override
    public final void run() {
        int n = this.kind;
        // Any nonzero kind selects ב, and only 0 selects ג.
        if (n != 0) {
            AdsMediaSource.ב(this.source, this.listener);
            return;
        }
        AdsMediaSource.ג(this.source, this.listener);
    }
}
