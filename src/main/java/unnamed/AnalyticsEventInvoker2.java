/*
 * Wraps an analytics event time and a playback error as a ListenerSet event that, for each
 * listener, passes both to one of two static DefaultAnalyticsCollector methods chosen by
 * eventType.
 */
package unnamed;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventInvoker2 implements ListenerSet.Event {
  public final int eventType;
  public final AnalyticsListener.EventTime eventTime;
  public final PlaybackException error;

  public AnalyticsEventInvoker2(AnalyticsListener.EventTime eventTime, PlaybackException error, int eventType) {
    this.eventType = eventType;
    this.eventTime = eventTime;
    this.error = error;
  }

  @Override
  public final void invoke(Object listener) {
    // eventType 0 selects ؠ and every other value selects أ; the listener must be an
    // AnalyticsListener or the cast throws ClassCastException.
    switch (eventType) {
      case 0:
        DefaultAnalyticsCollector.ؠ(eventTime, error, (AnalyticsListener) listener);
        break;
      default:
        DefaultAnalyticsCollector.أ(eventTime, error, (AnalyticsListener) listener);
        break;
    }
  }
}
