/*
 * Wraps one of thirty callback targets behind a single class that implements many media, session,
 * router and transport callback interfaces. The constructor overload fixes a kind code. Each
 * interface method casts target back to the type its kinds expect and forwards its arguments,
 * mostly to a static helper. Methods shared by several kinds switch on kind and let the default
 * branch take one remaining kind, so a caller may invoke only the methods that match the
 * constructor used. Two methods do their own work: sendRequest POSTs a gzipped JSON batch and
 * turns the outcome into a status, redirect URL and wait time, and commitContent hands content
 * from an input method to a view.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.media3.cast.CastPlayer;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Metadata;
import androidx.media3.common.Player;
import androidx.media3.common.Rating;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.Timeline;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.datasource.cache.CacheWriter;
import androidx.media3.decoder.DecoderOutputBuffer;
import androidx.media3.exoplayer.ExoPlayerImpl;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.drm.DefaultDrmSession;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.ProgressiveDownloader;
import androidx.media3.exoplayer.rtsp.RtpDataChannel;
import androidx.media3.exoplayer.rtsp.RtpDataLoadable;
import androidx.media3.exoplayer.rtsp.RtspMediaPeriod;
import androidx.media3.exoplayer.scheduler.RequirementsWatcher;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.RandomTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil;
import androidx.media3.exoplayer.video.VideoFrameReleaseHelper;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.text.cea.CeaDecoder;
import androidx.media3.session.ConnectionState;
import androidx.media3.session.MediaController;
import androidx.media3.session.MediaControllerImplBase;
import androidx.media3.session.MediaControllerStub;
import androidx.media3.session.MediaLibraryService;
import androidx.media3.session.MediaLibrarySessionImpl;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionImpl;
import androidx.media3.session.MediaSessionStub;
import androidx.media3.session.PlayerWrapper;
import androidx.media3.session.SessionPositionInfo;
import androidx.mediarouter.media.MediaRouteProviderService;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.encoders.EncodingException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Collection;
import java.util.Objects;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class ListenerAdapter implements Cleanable, ListenerSet.Event, AsyncFunction, ListenerSet.IterationFinishedEvent, Consumer, RequirementsWatcher.Listener, CacheWriter.ProgressListener, RtpDataLoadable.EventListener, ProgressiveMediaExtractor.Factory, TrackSelectionUtil.AdaptiveTrackSelectionFactory, VideoFrameReleaseHelper.DisplayHelper.Listener, BinarySearchSeeker.SeekTimestampConverter, DecoderOutputBuffer.Owner, MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask, MediaSessionStub.SessionTask, MediaSessionStub.ControllerPlayerTask, androidx.mediarouter.media.u5d4.u5d1.u5d3, WorkRunner.Work {
    // Selects which wrapped callback the shared interface methods dispatch to.
    public final int kind;
    /**
     * Holds the constructor argument; its runtime type is fixed by kind, and each method casts it
     * back to the type its kind expects.
     */
    public final Object target;

    /**
     * Meaningful only for kind 27: the controller, descriptor and route collection are passed
     * unchanged to the stored record's ז.ח member.
     */
    @Override
    public void ב(androidx.mediarouter.media.u5d4.u5d1 controller, androidx.mediarouter.media.u5d3 descriptor, Collection routes) {
        ((MediaRouteProviderService.u5d1)this.target).ז.ח(controller, descriptor, routes);
    }

    /**
     * Used with a CctTransport target (kind 28). Connection and encoding failures become synthetic
     * 500 and 400 responses instead of exceptions. Failures after the body is sent, such as
     * reading the status or the reply, propagate as IOException.
     */
    public Object sendRequest(Object input) throws IOException {
        CctTransport transport = (CctTransport)this.target;
        CctTransport.Request request = (CctTransport.Request)input;
        // A null transport throws NullPointerException here, before any connection is opened.
        Objects.requireNonNull(transport);
        Logger2.debug("CctTransportBackend", "Making request to: %s", request.url);
        // openConnection does not connect yet; getOutputStream in the try block opens the socket,
        // which is why connect failures are caught there.
        HttpURLConnection connection = (HttpURLConnection)request.url.openConnection();
        // The connect timeout is fixed at 30000 ms, while the read timeout comes from the
        // transport.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(transport.readTimeout);
        connection.setDoOutput(true);
        // Redirects are not followed automatically, so 301, 302 and 307 reach the status check
        // below and go back to the caller with their Location URL.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.3"));
        // The reply is unwrapped only when its own Content-Encoding header says gzip, even though
        // gzip is accepted here.
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = request.apiKey;
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }

        // try-with-resources closes the GZIP stream first, which writes its trailer, and then the
        // connection's output stream.
        try (OutputStream outputStream = connection.getOutputStream();
                OutputStream stream = new GZIPOutputStream(outputStream)) {
            // The cast requires the transport's encoder to be a JsonEncoderHolder, whose config
            // fields set up the writer.
            JsonEncoderHolder holder = (JsonEncoderHolder)transport.encoder;
            JsonWriter jsonWriter = new JsonWriter(new BufferedWriter(new OutputStreamWriter(stream)), holder.config.indent, holder.config.serializeNulls, holder.config.lenient, holder.config.format);
            jsonWriter.write(request.batchRequest, false);
            // The explicit flush pushes text still held by the BufferedWriter into the gzip
            // stream; closing the streams does not flush the writer, so without it the tail of the
            // JSON could be lost.
            jsonWriter.finish();
            jsonWriter.writer.flush();
        } catch (ConnectException | UnknownHostException e) {
            Logger2.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new CctTransport.Response(500, null, 0L);
        } catch (EncodingException | IOException e) {
            Logger2.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new CctTransport.Response(400, null, 0L);
        }

        // getResponseCode waits for the server's reply; an IOException here is not caught and
        // reaches the caller.
        int responseCode = connection.getResponseCode();
        Logger2.info("CctTransportBackend", "Status Code: " + responseCode);
        Logger2.info("CctTransportBackend", "Content-Type: " + connection.getHeaderField("Content-Type"));
        Logger2.info("CctTransportBackend", "Content-Encoding: " + connection.getHeaderField("Content-Encoding"));
        // Example: 307 skips this block and returns Response(307, Location URL, 0); 503 returns
        // Response(503, null, 0); only 200 reaches body parsing.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return new CctTransport.Response(responseCode, null, 0L);
            }

            try (InputStream inputStream = connection.getInputStream();
                    InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
                // The parsed body supplies waitMillis as the response's wait time; a 200 carries
                // no redirect URL.
                long waitMillis = ((ParsedResponse)com.google.android.datatransport.cct.internal.u5dd.א(new BufferedReader(new InputStreamReader(stream)))).waitMillis;
                return new CctTransport.Response(responseCode, null, waitMillis);
            }
        }

        // Redirect path: the Location header becomes a URL, returned with zero wait for the caller
        // to follow.
        String location = connection.getHeaderField("Location");
        return new CctTransport.Response(responseCode, new URL(location), 0L);
    }

    /**
     * Used for kind 0, where target is the View receiving content from an input method. Returns
     * false early if the permission request fails, and otherwise true only when
     * performReceiveContent returns null.
     */
    public boolean commitContent(InputContentCompat content, int flags, Bundle opts) {
        View view = (View)this.target;
        // Permission is requested only on API 25 and above and only when bit 1 of flags is set;
        // otherwise the method goes straight to building the clip.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                content.impl.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }

            InputContentInfo info = (InputContentInfo)content.impl.getInputContentInfo();
            // opts is copied rather than modified, so the caller's bundle never gains the
            // INPUT_CONTENT_INFO entry; a null opts becomes an empty bundle.
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }

            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }

        ClipData clip = new ClipData(content.impl.getDescription(), new ClipData.Item(content.impl.getContentUri()));
        ContentInfoCompat.BuilderCompat builder;
        // Both builder variants receive the same one-item clip and the same source value 2; the
        // link URI and extras are set on whichever is chosen.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new ContentInfoCompat.BuilderCompat31Impl(clip, 2);
        } else {
            builder = new ContentInfoCompat.BuilderCompatImpl(clip, 2);
        }

        builder.setLinkUri(content.impl.getLinkUri());
        builder.setExtras(opts);
        return ViewCompat.performReceiveContent(view, builder.build()) == null;
    }

    /**
     * Each constructor stores its argument with a distinct kind from 0 to 29; that pairing is the
     * only link between the target's type and the methods that may be called.
     */
    public ListenerAdapter(Cleaner cleaner) {
        this.kind = 29;
        this.target = cleaner;
    }

    public ListenerAdapter(CctTransport transport) {
        this.kind = 28;
        this.target = transport;
    }

    public ListenerAdapter(MediaRouteProviderService.u5d1 record) {
        this.kind = 27;
        this.target = record;
    }

    public ListenerAdapter(Consumer consumer) {
        this.kind = 26;
        this.target = consumer;
    }

    public ListenerAdapter(Rating rating) {
        this.kind = 25;
        this.target = rating;
    }

    public ListenerAdapter(Surface surface) {
        this.kind = 24;
        this.target = surface;
    }

    public ListenerAdapter(MediaSessionStub.ControllerPlayerTask task) {
        this.kind = 23;
        this.target = task;
    }

    public ListenerAdapter(ImmutableList list) {
        this.kind = 22;
        this.target = list;
    }

    public ListenerAdapter(MediaLibraryService.LibraryParams params) {
        this.kind = 21;
        this.target = params;
    }

    public ListenerAdapter(PendingIntent intent) {
        this.kind = 20;
        this.target = intent;
    }

    public ListenerAdapter(MediaSessionImpl impl) {
        this.kind = 19;
        this.target = impl;
    }

    public ListenerAdapter(SessionPositionInfo info) {
        this.kind = 18;
        this.target = info;
    }

    public ListenerAdapter(ConnectionState state) {
        this.kind = 17;
        this.target = state;
    }

    public ListenerAdapter(MediaController controller) {
        this.kind = 16;
        this.target = controller;
    }

    public ListenerAdapter(CeaDecoder decoder) {
        this.kind = 15;
        this.target = decoder;
    }

    public ListenerAdapter(FlacStreamMetadata metadata) {
        this.kind = 14;
        this.target = metadata;
    }

    public ListenerAdapter(VideoFrameReleaseHelper helper) {
        this.kind = 13;
        this.target = helper;
    }

    public ListenerAdapter(RandomTrackSelection.Factory factory) {
        this.kind = 12;
        this.target = factory;
    }

    public ListenerAdapter(ExtractorsFactory factory) {
        this.kind = 11;
        this.target = factory;
    }

    public ListenerAdapter(RtspMediaPeriod.RtpLoadInfo info) {
        this.kind = 10;
        this.target = info;
    }

    public ListenerAdapter(ProgressiveDownloader downloader) {
        this.kind = 9;
        this.target = downloader;
    }

    public ListenerAdapter(DownloadManager manager) {
        this.kind = 8;
        this.target = manager;
    }

    public ListenerAdapter(Exception exception) {
        this.kind = 7;
        this.target = exception;
    }

    public ListenerAdapter(Metadata metadata) {
        this.kind = 6;
        this.target = metadata;
    }

    public ListenerAdapter(ExoPlayerImpl.ComponentListener listener) {
        this.kind = 5;
        this.target = listener;
    }

    public ListenerAdapter(CueGroup group) {
        this.kind = 4;
        this.target = group;
    }

    public ListenerAdapter(SimpleBasePlayer player) {
        this.kind = 3;
        this.target = player;
    }

    public ListenerAdapter(ListenableFuture future) {
        this.kind = 2;
        this.target = future;
    }

    public ListenerAdapter(Timeline timeline) {
        this.kind = 1;
        this.target = timeline;
    }

    public ListenerAdapter(View view) {
        this.kind = 0;
        this.target = view;
    }

    /**
     * Kind 7 passes the stored exception along with the value as an event dispatcher. Kind 16
     * passes the controller along with the value as a listener. Every other kind takes the Surface
     * path, which only kind 24 supplies.
     */
    @Override
    public void accept(Object value) {
        switch (this.kind) {
            case 7:
                DefaultDrmSession.א((Exception)this.target, (DrmSessionEventListener.EventDispatcher)value);
                break;
            case 16:
                MediaController.א((MediaController)this.target, (MediaController.Listener)value);
                break;
            default:
                MediaSessionStub.ڗ((Surface)this.target, (PlayerWrapper)value);
                break;
        }

    }

    /**
     * Kind 2: the stored future and the input go to a static helper, whose future becomes the
     * result of this async step.
     */
    @Override
    public ListenableFuture apply(Object input) {
        return SimpleBasePlayer.ؤ((ListenableFuture)this.target, input);
    }

    @Override
    public ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        return RandomTrackSelection.Factory.א((RandomTrackSelection.Factory)this.target, definition);
    }

    @Override
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        return ProgressiveMediaSource.Factory.א((ExtractorsFactory)this.target, playerId);
    }

    /**
     * Kinds 1, 4 and 5 each choose their own helper; any other kind is treated as a Metadata
     * target, which only kind 6 supplies.
     */
    @Override
    public void invoke(Object listener) {
        switch (this.kind) {
            case 1:
                CastPlayer.ג((Timeline)this.target, (Player.Listener)listener);
                break;
            case 4:
                ExoPlayerImpl.ComponentListener.א((CueGroup)this.target, (Player.Listener)listener);
                break;
            case 5:
                ExoPlayerImpl.ComponentListener.ז((ExoPlayerImpl.ComponentListener)this.target, (Player.Listener)listener);
                break;
            default:
                ExoPlayerImpl.ComponentListener.ג((Metadata)this.target, (Player.Listener)listener);
                break;
        }

    }

    /**
     * Kind 3 only: the listener and the flags collected for this iteration are forwarded with the
     * stored player.
     */
    @Override
    public void invoke(Object listener, FlagSet flags) {
        SimpleBasePlayer.ش((SimpleBasePlayer)this.target, (Player.Listener)listener, flags);
    }

    /**
     * Kind 13; the next three methods likewise forward their arguments with the targets of kinds
     * 9, 8 and 10.
     */
    @Override
    public void onDefaultDisplayChanged(Display display) {
        VideoFrameReleaseHelper.א((VideoFrameReleaseHelper)this.target, display);
    }

    @Override
    public void onProgress(long contentLength, long bytesCached, long newBytesCached) {
        ProgressiveDownloader.א((ProgressiveDownloader)this.target, contentLength, bytesCached, newBytesCached);
    }

    @Override
    public void onRequirementsStateChanged(RequirementsWatcher watcher, int notMetRequirements) {
        DownloadManager.ב((DownloadManager)this.target, watcher, notMetRequirements);
    }

    @Override
    public void onTransportReady(String transport, RtpDataChannel channel) {
        RtspMediaPeriod.RtpLoadInfo.א((RtspMediaPeriod.RtpLoadInfo)this.target, transport, channel);
    }

    /**
     * Kind 15: the buffer is cast to CeaDecoder.CeaOutputBuffer, so it must come from that
     * decoder.
     */
    @Override
    public void releaseOutputBuffer(DecoderOutputBuffer buffer) {
        ((CeaDecoder)this.target).releaseOutputBuffer((CeaDecoder.CeaOutputBuffer)buffer);
    }

    /**
     * Kinds 21, 22 and 23 each have their own helper, and the default branch expects the Rating
     * stored by kind 25. Kind 21 also casts impl to MediaLibrarySessionImpl, so it works only with
     * a library session.
     */
    @Override
    public Object run(MediaSessionImpl impl, MediaSession.ControllerInfo info, int seq) {
        switch (this.kind) {
            case 21:
                return MediaSessionStub.ۂ((MediaLibraryService.LibraryParams)this.target, (MediaLibrarySessionImpl)impl, info, seq);
            case 22:
                return MediaSessionStub.ۍ((ImmutableList)this.target, impl, info, seq);
            case 23:
                return MediaSessionStub.ڼ((MediaSessionStub.ControllerPlayerTask)this.target, impl, info, seq);
            default:
                return MediaSessionStub.گ((Rating)this.target, impl, info, seq);
        }
    }

    /**
     * Kind 17 forwards a ConnectionState; the default branch expects the SessionPositionInfo
     * stored by kind 18.
     */
    @Override
    public void run(MediaControllerImplBase controller) {
        switch (this.kind) {
            case 17:
                MediaControllerStub.ښ((ConnectionState)this.target, controller);
                break;
            default:
                MediaControllerStub.ڀ((SessionPositionInfo)this.target, controller);
                break;
        }

    }

    /**
     * Kind 19 passes the stored session; the default branch expects the PendingIntent stored by
     * kind 20.
     */
    @Override
    public void run(MediaSession.ControllerCb callback, int seq) {
        switch (this.kind) {
            case 19:
                MediaSessionImpl.ח((MediaSessionImpl)this.target, callback, seq);
                break;
            default:
                MediaSessionImpl.י((PendingIntent)this.target, callback, seq);
                break;
        }

    }

    @Override
    public void run(PlayerWrapper player, MediaSession.ControllerInfo info) {
        MediaSessionStub.ڧ((Consumer)this.target, player, info);
    }

    /**
     * Kind 14: the microsecond position is converted to a sample number through the stored FLAC
     * metadata, so the seeker's target value is a sample index.
     */
    @Override
    public long timeUsToTargetTime(long timeUs) {
        return ((FlacStreamMetadata)this.target).getSampleNumber(timeUs);
    }

    /**
     * Kind 29: returns whatever the stored cleaner's cleanUp returns.
     */
    @Override
    public Object cleanUp2() {
        return ((Cleaner)this.target).cleanUp();
    }
}
