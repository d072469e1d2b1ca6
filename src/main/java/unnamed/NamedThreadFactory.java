/*
 * Creates threads named threadName, with mode choosing how. Mode 0 builds a plain thread at
 * priority 10, mode 1 delegates to Util.ב, and any other value delegates to Util.ה.
 */
package unnamed;

import androidx.media3.common.util.Util;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
  public final int mode;
  public final String threadName;

  public NamedThreadFactory(String str, int i) {
    this.mode = i;
    if (i != 1) {
      this.threadName = str;
    } else {
      this.threadName = str;
    }
  }

  @Override
  public final Thread newThread(Runnable runnable) {
    switch (this.mode) {
      case 0:
        Thread thread = new Thread(runnable, this.threadName);
        // 10 equals Thread.MAX_PRIORITY.
        thread.setPriority(10);
        return thread;
      case 1:
        return Util.ב(this.threadName, runnable);
      default:
        return Util.ה(this.threadName, runnable);
    }
  }
}
