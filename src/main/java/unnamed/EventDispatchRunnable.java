/*
 * Runnable that pairs a video renderer event dispatcher with decoder counters. When run, it
 * forwards both to one of two static dispatcher helpers, and the mode chooses which.
 */
package unnamed;

import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class EventDispatchRunnable implements Runnable {

  @Override
  public final void run() {
    // Mode 0 uses one helper, and any other value uses the other.
    switch (mode) {
      case 0:
        VideoRendererEventListener.EventDispatcher.י(dispatcher, counters);
        return;
      default:
        VideoRendererEventListener.EventDispatcher.ט(dispatcher, counters);
    }
  }

  public EventDispatchRunnable(VideoRendererEventListener.EventDispatcher dispatcher, DecoderCounters counters, int mode) {
    this.mode = mode;
    this.dispatcher = dispatcher;
    this.counters = counters;
  }

  public final int mode;
  public final DecoderCounters counters;
  public final VideoRendererEventListener.EventDispatcher dispatcher;
}
