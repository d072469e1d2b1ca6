/*
 * Comparator whose kind picks which of four media comparisons compare delegates to. The four
 * public constants hold one shared instance per kind.
 */
package unnamed;

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.upstream.SlidingPercentile;
import androidx.media3.ui.SpannedToHtmlConverter;

import java.util.Comparator;
import java.util.List;

public final class TrackComparators implements Comparator {
    public static final TrackComparators textTrackComparator = new TrackComparators(0);
    public static final TrackComparators videoTrackComparator = new TrackComparators(1);
    public static final TrackComparators sampleComparator = new TrackComparators(2);
    public static final TrackComparators spanInfoComparator = new TrackComparators(3);
    public final int kind;

    public TrackComparators(int i) {
        this.kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Arguments are cast to the kind's element type, so passing the wrong type throws
        // ClassCastException. Kind 3, or any value outside 0 to 2 given to the public constructor,
        // compares SpanInfo objects.
        switch (this.kind) {
            case 0:
                // Kind 0 compares two Lists via TextTrackInfo.compareSelections, not single track
                // infos.
                return DefaultTrackSelector.TextTrackInfo.compareSelections((List) obj, (List) obj2);
            case 1:
                return DefaultTrackSelector.VideoTrackInfo.ד((DefaultTrackSelector.VideoTrackInfo) obj, (DefaultTrackSelector.VideoTrackInfo) obj2);
            case 2:
                return SlidingPercentile.ב((SlidingPercentile.Sample) obj, (SlidingPercentile.Sample) obj2);
            default:
                return SpannedToHtmlConverter.SpanInfo.א((SpannedToHtmlConverter.SpanInfo) obj, (SpannedToHtmlConverter.SpanInfo) obj2);
        }
    }
}
