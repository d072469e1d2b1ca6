package unnamed;

import androidx.media3.exoplayer.source.MediaPeriod;

import java.util.Collections;
import java.util.List;

/**
 * Callers must not add to the returned list, as Collections.emptyList is immutable.
 */
public final class MediaPeriodHelper {

  // Always returns an empty list, whatever the period and the given list.
  public static List emptyList(MediaPeriod mediaPeriod, List list) {
    return Collections.emptyList();
  }
}
