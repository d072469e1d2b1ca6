/*
 * Packages an event time, a Format and a DecoderReuseEvaluation so a ListenerSet can deliver them
 * to each listener through one of two static DefaultAnalyticsCollector callbacks. The type field
 * picks which callback runs.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventInvoker implements ListenerSet.Event {
    /**
     * Fixed at construction; 0 picks the first callback and any other value picks the second.
     */
    public final int type;
    public final AnalyticsListener.EventTime eventTime;
    public final Format format;
    public final DecoderReuseEvaluation evaluation;

    /**
     * The event time, format and evaluation are stored as given and reach the callback unchanged.
     */
    public AnalyticsEventInvoker(AnalyticsListener.EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation, int i) {
        this.type = i;
        this.eventTime = eventTime;
        this.format = format;
        this.evaluation = decoderReuseEvaluation;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.type) {
            case 0:
                // The listener is cast to AnalyticsListener, so a ListenerSet holding any other
                // kind of object throws ClassCastException here.
                DefaultAnalyticsCollector.ה(this.eventTime, this.format, this.evaluation, (AnalyticsListener) obj);
                return;
            // Every type other than 0 lands here, including negative values.
            default:
                DefaultAnalyticsCollector.פ(this.eventTime, this.format, this.evaluation, (AnalyticsListener) obj);
                return;
        }
    }
}
