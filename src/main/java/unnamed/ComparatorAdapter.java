/*
 * Turns three comparison sources into one Comparator, picked by mode: a wrapped comparator applied
 * to track infos through TrackSelectionView, the same kind of comparator applied to the peek()
 * values of two u62c objects, or a ScoreProvider handed to MediaCodecUtil.
 */
package unnamed;

import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import androidx.media3.ui.TrackSelectionView;

import java.util.Comparator;

public final class ComparatorAdapter implements Comparator {
    public final int mode;
    public final Object delegate;

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                return TrackSelectionView.א((Comparator) delegate, (TrackSelectionView.TrackInfo) obj, (TrackSelectionView.TrackInfo) obj2);
            case 1:
                return ((Comparator) delegate).compare(((com.google.common.collect.u62c) obj).peek(), ((com.google.common.collect.u62c) obj2).peek());
            default:
                return MediaCodecUtil.ג((MediaCodecUtil.ScoreProvider) delegate, obj, obj2);
        }
    }

    public ComparatorAdapter(MediaCodecUtil.ScoreProvider scoreProvider) {
        this.mode = 2;
        this.delegate = scoreProvider;
    }

    /**
     * Mode should be 0 or 1 here; any other value reaches the default branch, which casts this
     * comparator to ScoreProvider.
     */
    public ComparatorAdapter(Comparator comparator, int mode) {
        this.mode = mode;
        this.delegate = comparator;
    }
}
