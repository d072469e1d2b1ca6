/*
 * Packs one of eleven deferred calls into a single Runnable. Each constructor records which call
 * it is in kind and stores its four arguments in first through fourth. run switches on kind, casts
 * the four objects back to the types that constructor took, and forwards them. Kinds 0 to 9 pass
 * them to static methods on media3 source and session classes. Kind 10 looks up a transport
 * backend for an event and queues the encoded delivery on the scheduler's executor. The fields are
 * final and only constructors set kind, so each case's casts match the objects stored.
 */
package unnamed;

import android.os.Bundle;

import androidx.media.MediaBrowserServiceCompat;
import androidx.media3.common.util.ConditionVariable;
import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.session.ConnectedControllersManager;
import androidx.media3.session.IMediaController;
import androidx.media3.session.MediaLibraryServiceLegacyStub;
import androidx.media3.session.MediaLibrarySessionImpl;
import androidx.media3.session.MediaNotificationManager;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionImpl;
import androidx.media3.session.MediaSessionServiceLegacyStub;
import androidx.media3.session.MediaSessionStub;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Logger;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch taken in run. The constructor sets it once, to a value from 0 to 10.
     */
    public final int kind;
    /**
     * Argument slot whose runtime type depends on kind; the matching constructor shows the type
     * for each slot.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    @Override
    public final void run() {
        // Each case ends with break, so exactly one call runs per run().
        switch (kind) {
            case 0:
                MediaSourceEventListener.EventDispatcher.ב((MediaSourceEventListener.EventDispatcher) first,
                        (MediaSourceEventListener) second,
                        (MediaSource.MediaPeriodId) third,
                        (MediaLoadData) fourth);
                break;
            case 1:
                ConnectedControllersManager.א((ConnectedControllersManager) first,
                        (AtomicBoolean) second,
                        (ConnectedControllersManager.ConnectedControllerRecord) third,
                        (AtomicBoolean) fourth);
                break;
            case 2:
                MediaLibraryServiceLegacyStub.ל((MediaLibraryServiceLegacyStub) first,
                        (MediaSession.ControllerInfo) second,
                        (android.os.Bundle) third,
                        (String) fourth);
                break;
            case 3:
                MediaLibraryServiceLegacyStub.ה((MediaLibraryServiceLegacyStub) first,
                        (MediaSession.ControllerInfo) second,
                        (MediaBrowserServiceCompat.u5db) third,
                        (String) fourth);
                break;
            case 4:
                MediaLibrarySessionImpl.פ((MediaLibrarySessionImpl) first,
                        (com.google.common.util.concurrent.u5dd) second,
                        (MediaSession.ControllerCb) third,
                        (String) fourth);
                break;
            case 5:
                MediaNotificationManager.א((MediaNotificationManager) first,
                        (com.google.common.util.concurrent.u5dd) second,
                        (MediaNotificationManager.MediaControllerListener) third,
                        (MediaSession) fourth);
                break;
            case 6:
                MediaSessionServiceLegacyStub.א((MediaSessionServiceLegacyStub) first,
                        (AtomicReference) second,
                        (MediaSession.ControllerInfo) third,
                        (ConditionVariable) fourth);
                break;
            case 7:
                MediaSessionStub.ږ((MediaSessionStub) first,
                        (MediaSession.ControllerInfo) second,
                        (MediaSessionImpl) third,
                        (IMediaController) fourth);
                break;
            case 8:
                MediaSessionStub.ڲ((MediaSessionImpl) first,
                        (com.google.common.util.concurrent.u5e1) second,
                        (Consumer) third,
                        (com.google.common.util.concurrent.u5dd) fourth);
                break;
            case 9:
                MediaSessionStub.ە((MediaSessionImpl) first,
                        (MediaSessionStub.MediaItemPlayerTask) second,
                        (MediaSession.ControllerInfo) third,
                        (List) fourth);
                break;
            // Reached only for kind 10, the one value that no case above matches.
            default:
                // The four slots hold scheduler, request, sink factory and payload, in the order
                // the kind 10 constructor stores them.
                EventScheduler scheduler = (EventScheduler) first;
                TaskRequest request = (TaskRequest) second;
                MultiplexedFactory multiSink = (MultiplexedFactory) third;
                EventPayload task = (EventPayload) fourth;
                Logger logger = EventScheduler.logger;
                final Dispatcher dispatcher;
                try {
                    // The backend is looked up by the name the request carries. If none is
                    // registered, only a warning is logged and nothing is queued.
                    dispatcher = scheduler.backends.find(request.getBackendName());
                    if (dispatcher == null) {
                        String message = String.format("Transport backend '%s' is not registered", request.getBackendName());
                        EventScheduler.logger.warning(message);
                        new IllegalArgumentException(message);
                        Objects.requireNonNull(multiSink);
                    } else {
                        // Encoding runs on the calling thread; only the delivery itself is queued
                        // on the scheduler's executor as a ScheduledDelivery.
                        EventPayload encoding = dispatcher.encode(task);
                        scheduler.executor.execute(new ScheduledDelivery(scheduler, request, encoding));

                        Objects.requireNonNull(multiSink);
                    }
                } catch (Exception e) {
                    EventScheduler.logger.warning("Error scheduling event " + e.getMessage());
                    // A null third argument fails requireNonNull inside the try block, where it is
                    // caught and logged. It then fails again here, so run throws
                    // NullPointerException.
                    Objects.requireNonNull(multiSink);
                }
                break;
        }
    }

    /**
     * Kind 0: arguments for the static call on MediaSourceEventListener.EventDispatcher.
     */
    public DispatchTask(MediaSourceEventListener.EventDispatcher dispatcher, MediaSourceEventListener listener, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData loadEventInfo) {
        kind = 0;
        first = dispatcher;
        second = listener;
        third = mediaPeriodId;
        fourth = loadEventInfo;
    }

    /**
     * Kind 1: arguments for the static call on ConnectedControllersManager.
     */
    public DispatchTask(ConnectedControllersManager connectedControllersManager, AtomicBoolean notified, ConnectedControllersManager.ConnectedControllerRecord connectionRecord, AtomicBoolean atomicBoolean) {
        kind = 1;
        first = connectedControllersManager;
        second = notified;
        third = connectionRecord;
        fourth = atomicBoolean;
    }


    /**
     * Kind 2: the Bundle variant of the MediaLibraryServiceLegacyStub call.
     */
    public DispatchTask(MediaLibraryServiceLegacyStub legacyStub, MediaSession.ControllerInfo controller, Bundle data, String queryAction) {
        kind = 2;
        first = legacyStub;
        second = controller;
        third = data;
        fourth = queryAction;
    }

    /**
     * Kind 3: the result-object variant of the MediaLibraryServiceLegacyStub call.
     */
    public DispatchTask(MediaLibraryServiceLegacyStub legacyStub, MediaSession.ControllerInfo controller, MediaBrowserServiceCompat.u5db result, String queryAction) {
        kind = 3;
        first = legacyStub;
        second = controller;
        third = result;
        fourth = queryAction;
    }

    /**
     * Kind 4: arguments for the static call on MediaLibrarySessionImpl.
     */
    public DispatchTask(MediaLibrarySessionImpl sessionImpl, com.google.common.util.concurrent.u5dd factory, MediaSession.ControllerCb controller, String queryAction) {
        kind = 4;
        first = sessionImpl;
        second = factory;
        third = controller;
        fourth = queryAction;
    }

    /**
     * Kind 5: arguments for the static call on MediaNotificationManager.
     */
    public DispatchTask(MediaNotificationManager mediaNotificationManager, com.google.common.util.concurrent.u5dd future, MediaNotificationManager.MediaControllerListener controllerListener, MediaSession session) {
        kind = 5;
        first = mediaNotificationManager;
        second = future;
        third = controllerListener;
        fourth = session;
    }

    /**
     * Kind 6: arguments for the static call on MediaSessionServiceLegacyStub.
     */
    public DispatchTask(MediaSessionServiceLegacyStub controllerStub, AtomicReference reference, MediaSession.ControllerInfo controllerInfo, ConditionVariable controller) {
        kind = 6;
        first = controllerStub;
        second = reference;
        third = controllerInfo;
        fourth = controller;
    }

    /**
     * Kind 7: MediaSessionStub call taking the stub, controller info, session and controller
     * binder.
     */
    public DispatchTask(MediaSessionStub stub, MediaSession.ControllerInfo controller, MediaSessionImpl sessionImpl, IMediaController controller1) {
        kind = 7;
        first = stub;
        second = controller;
        third = sessionImpl;
        fourth = controller1;
    }

    /**
     * Kind 8: MediaSessionStub call taking the session first, then the two futures and the
     * consumer.
     */
    public DispatchTask(MediaSessionImpl sessionImpl, com.google.common.util.concurrent.u5e1 ui, Consumer consumer1, com.google.common.util.concurrent.u5dd factory) {
        kind = 8;
        first = sessionImpl;
        second = ui;
        third = consumer1;
        fourth = factory;
    }

    /**
     * Kind 9: MediaSessionStub call that applies a media item task to a list of items.
     */
    public DispatchTask(MediaSessionImpl mediaSessionImpl, MediaSessionStub.MediaItemPlayerTask playerTask, MediaSession.ControllerInfo controllerInfo, List mediaItems) {
        kind = 9;
        first = mediaSessionImpl;
        second = playerTask;
        third = controllerInfo;
        fourth = mediaItems;
    }

    /**
     * Kind 10: the event-scheduling path handled by the default branch of run.
     */
    public DispatchTask(EventScheduler scheduler,
                        TaskRequest request,
                        MultiplexedFactory multiFactory,
                        EventPayload payload) {
        kind = 10;
        first = scheduler;
        second = request;
        third = multiFactory;
        fourth = payload;
    }
}
