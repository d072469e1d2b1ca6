/*
 * Packs one of twenty-five deferred calls into a single Runnable: each constructor stores a fixed
 * kind code and three arguments, and run() switches on that code, casts the arguments back to
 * their types and makes the matching call. Kinds 0 and 20 through 24 hold their own logic inline,
 * while kinds 1 through 19 forward to static methods on media, session and concurrency classes.
 * The fields are final and set once, so the constructor that was used decides for good which
 * branch run() takes.
 */
package unnamed;

import android.util.Pair;

import androidx.emoji2.text.EmojiCompatInitializer;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.MediaPeriodQueue;
import androidx.media3.exoplayer.MediaSourceList;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.rtsp.RtpDataChannel;
import androidx.media3.exoplayer.rtsp.RtpDataLoadable;
import androidx.media3.exoplayer.rtsp.RtspMessageChannel;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;
import androidx.media3.exoplayer.source.ads.ServerSideAdInsertionMediaSource;
import androidx.media3.exoplayer.video.VideoRendererEventListener;
import androidx.media3.session.MediaController;
import androidx.media3.session.MediaLibraryServiceLegacyStub;
import androidx.media3.session.MediaLibrarySessionImpl;
import androidx.media3.session.MediaNotificationManager;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionImpl;
import androidx.media3.session.MediaSessionService;
import androidx.media3.session.MediaSessionStub;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.evrato.talkmaster.en.moudle.chat.MessageReq;
import com.evrato.talkmaster.en.repo.net.ChatCall;
import com.evrato.talkmaster.en.repo.net.ChatRepo;
import com.evrato.talkmaster.en.repo.net.ChatStreamListener;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import retrofit2.u5d5$u5d1$1;

/**
 * Shared runnable for many deferred calls; {@link #kind} selects which call is made with the three
 * stored arguments.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run(); each constructor hard-codes one value from 0 to 24, and 24 has
     * no case of its own but is handled by the default branch.
     */
    public final int kind;
    /**
     * The three stored call arguments, typed as Object and cast back in run(); their meaning
     * depends on kind, for example for kind 22 they are the stream listener, the request and the
     * call wrapper.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final void run() {
        // Each branch returns at once; any unmatched value lands in default, which the
        // constructors only produce as 24, so a new kind needs its own case or it would be handled
        // as a response delivery.
        switch (kind) {
            case 0:
                {
                    EmojiCompatInitializer.u5d1 loader = (EmojiCompatInitializer.u5d1) first;
                    androidx.emoji2.text.u5d1.u5d7 callback = (androidx.emoji2.text.u5d1.u5d7) second;
                    ThreadPoolExecutor executor = (ThreadPoolExecutor) third;
                    // The whole setup sits in one try block so that any failure, including the
                    // missing-config exception below, goes to the callback and shuts the executor
                    // down instead of escaping from run().
                    try {
                        androidx.emoji2.text.u5d1.u5d2 config = androidx.emoji2.text.u5d0.א(loader.א);
                        // A null config becomes an exception so that it takes the same catch path
                        // as every other failure.
                        if (config == null) {
                            throw new RuntimeException("EmojiCompat font provider not available on this device.");
                        }
                        androidx.emoji2.text.u5d4.u5d1 metadataLoader = (androidx.emoji2.text.u5d4.u5d1) config.א;
                        // The executor is assigned while holding the monitor of a field of
                        // metadataLoader, so the write is serialized with any other block that
                        // synchronizes on that same object.
                        synchronized (metadataLoader.ד) {
                            metadataLoader.ו = executor;
                        }
                        // The new androidx.emoji2.text.u5d2 is built from the same three objects
                        // this runnable holds, which keeps loader, callback and executor paired.
                        config.א.א(new androidx.emoji2.text.u5d2(loader, callback, executor));
                    } catch (Throwable th) {
                        // The callback learns of the error before the executor is shut down, and
                        // after the shutdown the executor accepts no new tasks.
                        callback.א(th);
                        executor.shutdown();
                    }
                    return;
                }
            case 1:
                // Kinds 1 through 19 only cast and pass on the stored arguments in order; each
                // cast must match the parameter types of the constructor that set that kind, or
                // run() throws ClassCastException.
                Util.ד((com.google.common.util.concurrent.u5dd) first, (com.google.common.util.concurrent.u5e1) second,
                        (com.google.common.util.concurrent.u5d4) third);
                return;
            case 2:
                // The third argument is passed on without a cast because the kind-2 constructor
                // stores it as a plain Object.
                Util.א((com.google.common.util.concurrent.u5e1) first, (Runnable) second, third);
                return;
            case 3:
                MediaPeriodQueue.א((MediaPeriodQueue) first, (ImmutableList.u5d0) second, (MediaSource.MediaPeriodId) third);
                return;
            case 4:
                MediaSourceList.ForwardingEventListener.ט((MediaSourceList.ForwardingEventListener) first, (Pair) second,
                        (Exception) third);
                return;
            case 5:
                AudioRendererEventListener.EventDispatcher.ח((AudioRendererEventListener.EventDispatcher) first,
                        (Format) second, (DecoderReuseEvaluation) third);
                return;
            case 6:
                DrmSessionEventListener.EventDispatcher.ג((DrmSessionEventListener.EventDispatcher) first,
                        (DrmSessionEventListener) second, (Exception) third);
                return;
            case 7:
                RtpDataLoadable.א((RtpDataLoadable) first, (String) second, (RtpDataChannel) third);
                return;
            case 8:
                RtspMessageChannel.Sender.ד((RtspMessageChannel.Sender) first, (byte[]) second, (List) third);
                return;
            case 9:
                MediaSourceEventListener.EventDispatcher.ה((MediaSourceEventListener.EventDispatcher) first,
                        (MediaSourceEventListener) second, (MediaLoadData) third);
                return;
            case 10:
                AdsMediaSource.AdPrepareListener.ב((AdsMediaSource.AdPrepareListener) first,
                        (MediaSource.MediaPeriodId) second, (IOException) third);
                return;
            case 11:
                ServerSideAdInsertionMediaSource.א((ServerSideAdInsertionMediaSource) first, (ImmutableMap) second,
                        (Timeline) third);
                return;
            case 12:
                VideoRendererEventListener.EventDispatcher.ב((VideoRendererEventListener.EventDispatcher) first,
                        (Format) second, (DecoderReuseEvaluation) third);
                return;
            case 13:
                MediaLibraryServiceLegacyStub.ג((com.google.common.util.concurrent.u5dd) first,
                        (com.google.common.util.concurrent.u5e1) second, (MediaItem) third);
                return;
            case 14:
                MediaLibraryServiceLegacyStub.ך((MediaLibraryServiceLegacyStub) first, (MediaSession.ControllerInfo) second,
                        (String) third);
                return;
            case 15:
                MediaLibrarySessionImpl.؋((MediaLibrarySessionImpl) first, (MediaSession.ControllerInfo) second, (String) third);
                return;
            case 16:
                MediaNotificationManager.ה((MediaNotificationManager) first, (MediaController) second, (String) third);
                return;
            case 17:
                MediaSessionImpl.ד((MediaSessionImpl) first, (MediaSession.ControllerInfo) second, (Runnable) third);
                return;
            case 18:
                MediaSessionService.ב((MediaSessionService) first, (MediaNotificationManager) second, (MediaSession) third);
                return;
            case 19:
                MediaSessionStub.ڦ((MediaSessionImpl) first, (MediaSessionStub.MediaItemsWithStartPositionPlayerTask) second,
                        (MediaSession.MediaItemsWithStartPosition) third);
                return;
            case 20:
                {
                    QueryLoggingDatabase database = (QueryLoggingDatabase) first;
                    String query = (String) second;
                    Object[] bindArgs = (Object[]) third;
                    // The array bind arguments become a List here so that both query-logging kinds
                    // report through onQuery with a list; kind 21 passes its list unchanged.
                    database.queryCallback.onQuery(query, ArrayConversions.toList(bindArgs));
                    return;
                }
            case 21:
                {
                    QueryLoggingDatabase database = (QueryLoggingDatabase) first;
                    String sql = (String) second;
                    List inputArguments = (List) third;
                    database.queryCallback.onQuery(sql, inputArguments);
                    return;
                }
            case 22:
                {
                    ChatStreamListener listener = (ChatStreamListener) first;
                    MessageReq req = (MessageReq) second;
                    ChatCall wrapper = (ChatCall) third;
                    // onStart() is called before the stream request is issued, so the listener is
                    // notified first even if streamChat throws.
                    listener.onStart();
                    ChatRepo.INSTANCE.streamChat(req, wrapper, listener);
                    return;
                }
            case 23:
                {
                    u5d5$u5d1$1 enqueueCallback = (u5d5$u5d1$1) first;
                    ResponseCallback callback = (ResponseCallback) second;
                    Throwable th = (Throwable) third;
                    // The stored throwable is reported as a failure, with the outer instance of
                    // the stored enqueue callback (this$0) passed as the call argument.
                    callback.onFailure(enqueueCallback.this$0, th);
                    return;
                }
            default:
                {
                    u5d5$u5d1$1 enqueueCallback = (u5d5$u5d1$1) first;
                    ResponseCallback callback = (ResponseCallback) second;
                    retrofit2.u5df response = (retrofit2.u5df) third;
                    // a call canceled meanwhile reports a failure instead of the response
                    if (enqueueCallback.this$0.ټ.ה()) {
                        // A new IOException with the message Canceled is created here, so the
                        // callback sees a cancellation failure even though a response object was
                        // received.
                        callback.onFailure(enqueueCallback.this$0, new IOException("Canceled"));
                    } else {
                        // Only this path hands the stored response to the callback; in the
                        // canceled case the response is dropped.
                        callback.onResponse(enqueueCallback.this$0, response);
                    }
                    return;
                }
        }
    }

    /**
     * The executor given here is stored into the loader's metadata object by run() and shut down
     * by it if setup fails.
     */
    public TaskRunnable(EmojiCompatInitializer.u5d1 loader, androidx.emoji2.text.u5d1.u5d7 callback,
            ThreadPoolExecutor executor) {
        kind = 0;
        first = loader;
        second = callback;
        third = executor;
    }

    public TaskRunnable(MediaPeriodQueue queue, ImmutableList.u5d0 builder, MediaSource.MediaPeriodId id) {
        kind = 3;
        first = queue;
        second = builder;
        third = id;
    }

    public TaskRunnable(MediaSourceList.ForwardingEventListener listener, Pair pair, Exception e) {
        kind = 4;
        first = listener;
        second = pair;
        third = e;
    }

    /**
     * Kinds 5 and 12 take the same Format and DecoderReuseEvaluation pair and differ only in the
     * dispatcher class, audio here and video for kind 12, which picks the overload.
     */
    public TaskRunnable(AudioRendererEventListener.EventDispatcher dispatcher, Format format,
            DecoderReuseEvaluation evaluation) {
        kind = 5;
        first = dispatcher;
        second = format;
        third = evaluation;
    }

    public TaskRunnable(DrmSessionEventListener.EventDispatcher dispatcher, DrmSessionEventListener listener,
            Exception e) {
        kind = 6;
        first = dispatcher;
        second = listener;
        third = e;
    }

    public TaskRunnable(RtpDataLoadable loadable, String transport, RtpDataChannel channel) {
        kind = 7;
        first = loadable;
        second = transport;
        third = channel;
    }

    public TaskRunnable(RtspMessageChannel.Sender sender, byte[] messageBytes, List listeners) {
        kind = 8;
        first = sender;
        second = messageBytes;
        third = listeners;
    }

    public TaskRunnable(MediaSourceEventListener.EventDispatcher dispatcher, MediaSourceEventListener listener,
            MediaLoadData data) {
        kind = 9;
        first = dispatcher;
        second = listener;
        third = data;
    }

    public TaskRunnable(AdsMediaSource.AdPrepareListener listener, MediaSource.MediaPeriodId id, IOException e) {
        kind = 10;
        first = listener;
        second = id;
        third = e;
    }

    public TaskRunnable(ServerSideAdInsertionMediaSource source, ImmutableMap adPlaybackStates, Timeline timeline) {
        kind = 11;
        first = source;
        second = adPlaybackStates;
        third = timeline;
    }

    public TaskRunnable(VideoRendererEventListener.EventDispatcher dispatcher, Format format,
            DecoderReuseEvaluation evaluation) {
        kind = 12;
        first = dispatcher;
        second = format;
        third = evaluation;
    }

    /**
     * Kinds 14, 15 and 16 all end in a String and are told apart only by their first two parameter
     * types.
     */
    public TaskRunnable(MediaLibraryServiceLegacyStub stub, MediaSession.ControllerInfo info, String s) {
        kind = 14;
        first = stub;
        second = info;
        third = s;
    }

    public TaskRunnable(MediaLibrarySessionImpl impl, MediaSession.ControllerInfo info, String s) {
        kind = 15;
        first = impl;
        second = info;
        third = s;
    }

    public TaskRunnable(MediaNotificationManager manager, MediaController controller, String s) {
        kind = 16;
        first = manager;
        second = controller;
        third = s;
    }

    /**
     * Kinds 17 and 19 both start with a MediaSessionImpl; the second parameter type,
     * ControllerInfo here or a player task for kind 19, picks the overload.
     */
    public TaskRunnable(MediaSessionImpl impl, MediaSession.ControllerInfo info, Runnable runnable) {
        kind = 17;
        first = impl;
        second = info;
        third = runnable;
    }

    public TaskRunnable(MediaSessionImpl impl, MediaSessionStub.MediaItemsWithStartPositionPlayerTask task,
            MediaSession.MediaItemsWithStartPosition position) {
        kind = 19;
        first = impl;
        second = task;
        third = position;
    }

    /**
     * Declared after kind 19; the stored kind number, not the order of the constructors, chooses
     * the branch in run().
     */
    public TaskRunnable(MediaSessionService service, MediaNotificationManager manager, MediaSession session) {
        kind = 18;
        first = service;
        second = manager;
        third = session;
    }

    /**
     * Shares its first two parameter types with the kind-1 constructor below; a MediaItem third
     * argument selects kind 13, while the function type selects kind 1.
     */
    public TaskRunnable(com.google.common.util.concurrent.u5dd future, com.google.common.util.concurrent.u5e1 target,
            MediaItem item) {
        kind = 13;
        first = future;
        second = target;
        third = item;
    }

    public TaskRunnable(com.google.common.util.concurrent.u5dd future, com.google.common.util.concurrent.u5e1 target,
            com.google.common.util.concurrent.u5d4 function) {
        kind = 1;
        first = future;
        second = target;
        third = function;
    }

    /**
     * The value can be any Object, and run() forwards it to Util.א unchanged.
     */
    public TaskRunnable(com.google.common.util.concurrent.u5e1 target, Runnable runnable, Object value) {
        kind = 2;
        first = target;
        second = runnable;
        third = value;
    }

    public TaskRunnable(ChatStreamListener listener, MessageReq req, ChatCall wrapper) {
        kind = 22;
        first = listener;
        second = req;
        third = wrapper;
    }

    /**
     * Kinds 23 and 24 share the enqueue callback and response callback; a Throwable third argument
     * gives the failure report of kind 23.
     */
    public TaskRunnable(u5d5$u5d1$1 enqueueCallback, ResponseCallback callback, Throwable th) {
        kind = 23;
        first = enqueueCallback;
        second = callback;
        third = th;
    }

    /**
     * A response third argument gives kind 24, which run() still turns into a failure if the call
     * was canceled by the time it executes.
     */
    public TaskRunnable(u5d5$u5d1$1 enqueueCallback, ResponseCallback callback, retrofit2.u5df response) {
        kind = 24;
        first = enqueueCallback;
        second = callback;
        third = response;
    }

    /**
     * A List argument gives kind 21 and is logged as is; the Object[] overload below gives kind 20
     * instead.
     */
    public TaskRunnable(QueryLoggingDatabase database, String sql, List inputArguments) {
        kind = 21;
        first = database;
        second = sql;
        third = inputArguments;
    }

    /**
     * The array is only converted to a list when run() executes, so whatever it holds at that
     * moment is what gets logged.
     */
    public TaskRunnable(QueryLoggingDatabase database, String query, Object[] bindArgs) {
        kind = 20;
        first = database;
        second = query;
        third = bindArgs;
    }
}
