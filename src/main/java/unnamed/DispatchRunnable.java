/*
 * Runnable that packs one of four deferred actions into generic fields, and each constructor fixes
 * the mode that run later switches on. Modes 0 to 2 cast the stored objects back and hand them to
 * static helpers on media notification and session classes. Mode 3 submits a cleanup listener to a
 * scheduler's runner. It then processes a task request directly when an active network is
 * connected, or queues a retry task when it is not. On a synchronization failure it reschedules
 * with a raised attempt number. The same field holds a different type in each mode, so the
 * constructor and the case must agree.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.media3.session.MediaNotification;
import androidx.media3.session.MediaNotificationManager;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionImpl;
import androidx.media3.session.MediaSessionLegacyStub;
import androidx.media3.session.MediaSessionStub;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import java.util.Objects;

/**
 * 事件分发任务
 */
public final class DispatchRunnable implements Runnable {

  @Override
  public final void run() {
    // Each case casts the fields back to the types its constructor stored; a mode that did not
    // match those types would throw ClassCastException.
    switch (mode) {
      case 0:
        MediaNotificationManager.ו((MediaNotificationManager) mEvent, mResult, (MediaSession) mCommand, (MediaNotification) mFuture);
        return;
      case 1:
        MediaSessionLegacyStub.מ((MediaSessionLegacyStub) mEvent, mResult, (androidx.media.u5de.u5d1) mCommand, (MediaSessionLegacyStub.SessionTask) mFuture);
        return;
      case 2:
        MediaSessionStub.ۑ((MediaSessionStub.SessionTask) mEvent, (MediaSessionImpl) mCommand, (MediaSession.ControllerInfo) mFuture, mResult);
        return;
      default:
        TaskScheduler recyclingThreadFactory = (TaskScheduler) mEvent;
        TaskRequest workItem = (TaskRequest) mCommand;
        int attemptNumber = mResult;
        Runnable callback = (Runnable) mFuture;
        // This check sits before the try block, so a null scheduler throws NullPointerException
        // without reaching finally, and the callback does not run.
        Objects.requireNonNull(recyclingThreadFactory);
        try {
          TaskRunner defaultEventListeners = recyclingThreadFactory.runner;
          Cleaner monotonicClock = recyclingThreadFactory.cleaner;
          // A null cleaner throws here inside the try, so the callback in finally still runs.
          Objects.requireNonNull(monotonicClock);
          // The cleanup work is submitted to the runner before the network check, whatever the
          // connectivity.
          defaultEventListeners.execute(new ListenerAdapter(monotonicClock));
          // getActiveNetworkInfo returns null when there is no default network, and the next line
          // treats that case as disconnected.
          NetworkInfo activeNetworkInfo = ((ConnectivityManager) recyclingThreadFactory.context.getSystemService("connectivity")).getActiveNetworkInfo();
          boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
          if (isConnected) {
            // When connected, the request is handled on the current thread with the unchanged
            // attempt number.
            recyclingThreadFactory.processRequest(workItem, attemptNumber);
          } else {
            // When offline, a RetryTask carrying the same attempt number is handed to the runner
            // instead.
            recyclingThreadFactory.runner.execute(new RetryTask(recyclingThreadFactory, workItem, attemptNumber));
          }
        } catch (SynchronizationException e) {
          // Only SynchronizationException is caught here, and it reschedules with the attempt
          // raised by one; for example, attempt 2 is rescheduled as 3. Other exceptions propagate
          // after finally runs.
          recyclingThreadFactory.retryScheduler.schedule(workItem, attemptNumber + 1);
        } finally {
          // The callback runs whether the request was processed, deferred or failed inside the
          // try.
          callback.run();
        }
    }
  }

  public DispatchRunnable(MediaNotificationManager manager, int result, MediaSession session, MediaNotification notification) {
    mode = 0;
    mEvent = manager;
    mResult = result;
    mCommand = session;
    mFuture = notification;
  }

  public DispatchRunnable(MediaSessionLegacyStub stub, int result, androidx.media.u5de.u5d1 command,
      MediaSessionLegacyStub.SessionTask task) {
    mode = 1;
    mEvent = stub;
    mResult = result;
    mCommand = command;
    mFuture = task;
  }

  public DispatchRunnable(MediaSessionStub.SessionTask task, MediaSessionImpl impl, MediaSession.ControllerInfo info, int result) {
    mode = 2;
    mEvent = task;
    mCommand = impl;
    mFuture = info;
    mResult = result;
  }

  /**
   * In mode 3 the int is the attempt number, and mFuture holds the completion callback.
   */
  public DispatchRunnable(TaskScheduler scheduler, TaskRequest request, int result, Runnable callback) {
    mode = 3;
    mEvent = scheduler;
    mCommand = request;
    mResult = result;
    mFuture = callback;
  }

  /**
   * Fixed by whichever constructor ran: 0 for the notification manager, 1 for the legacy stub, 2
   * for the session stub task, 3 for the scheduled request.
   */
  public final int mode;
  public final Object mCommand;
  public final Object mEvent;
  public final Object mFuture;
  public final int mResult;
}
