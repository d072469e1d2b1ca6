/*
 * Bundles an event time, a window index and a position so that a listener set can replay one
 * callback to each AnalyticsListener. The constructor the caller picks decides which static
 * DefaultAnalyticsCollector method invoke forwards to.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEvent implements ListenerSet.Event {
    /**
     * Set only by the constructors: 1 for the (time, int, long) order and 0 for the (time, long,
     * int) order. invoke treats any value other than 0 like 1.
     */
    public final int mode;
    public final AnalyticsListener.EventTime eventTime;
    public final int windowIndex;
    public final long positionMs;
    
    public AnalyticsEvent(AnalyticsListener.EventTime eventTime, int windowIndex, long positionMs) {
        this.mode = 1;
        this.eventTime = eventTime;
        this.windowIndex = windowIndex;
        this.positionMs = positionMs;
    }
    
    public AnalyticsEvent(AnalyticsListener.EventTime eventTime, long positionMs, int windowIndex) {
        this.mode = 0;
        this.eventTime = eventTime;
        this.positionMs = positionMs;
        this.windowIndex = windowIndex;
    }
    
    @Override
    public final void invoke(Object obj) {
        int mode = this.mode;
        // Throws ClassCastException if the listener set hands over anything that is not an
        // AnalyticsListener.
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        switch (mode) {
            case 0: {
                AnalyticsListener.EventTime eventTime = this.eventTime;
                long positionMs = this.positionMs;
                int windowIndex = this.windowIndex;
                // Both branches pass the same three fields, each in the order its target expects:
                // position before window index here, window index before position in the default
                // branch.
                DefaultAnalyticsCollector.ל(eventTime, positionMs, windowIndex, analyticsListener);
                break;
            }
            default: {
                AnalyticsListener.EventTime eventTime = this.eventTime;
                int windowIndex = this.windowIndex;
                long positionMs = this.positionMs;
                DefaultAnalyticsCollector.ב(eventTime, windowIndex, positionMs, analyticsListener);
                break;
            }
        }
    }
}
