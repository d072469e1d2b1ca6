/*
 * Runnable that holds two values and a mode. When run, it passes both values to one of two static
 * helpers, and the mode chooses which.
 */
package unnamed;

import androidx.media3.common.util.Util;
import androidx.media3.session.MediaLibraryServiceLegacyStub;

public final class DeferredRunnable implements Runnable {

  @Override
  public final void run() {
    // Mode 0 selects the Util helper. Every other mode value, negatives included, falls through to
    // the MediaLibraryServiceLegacyStub helper.
    switch (mode) {
      case 0:
        Util.ג(future, callback);
        return;
      default:
        MediaLibraryServiceLegacyStub.ח(future, callback);
    }
  }

  public DeferredRunnable(com.google.common.util.concurrent.u5e1 future,
      com.google.common.util.concurrent.u5dd callback, int mode) {
    this.mode = mode;
    this.future = future;
    this.callback = callback;
  }

  public final int mode;
  public final com.google.common.util.concurrent.u5dd callback;
  public final com.google.common.util.concurrent.u5e1 future;
}
