/*
 * Contract for clearing pending state, exposing an EventStore and recording a count of dropped
 * events with a reason and a message.
 */
package unnamed;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

public interface DroppedEventLogger {
  void clearPending();

  EventStore getStore();

  void logDropped(long count, LogEventDropped.Reason reason, String message);
}
