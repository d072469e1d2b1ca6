/*
 * Packs many small single-method callbacks into one class, with kind fixed per instance and drawn
 * from the 21 static INSTANCE fields. Only accept, the no-argument createExtractors, fromBundle
 * and apply read kind; the other methods ignore it and forward to a fixed static call, so every
 * instance behaves the same there. Callers must therefore pass the instance whose kind matches the
 * use: for example, fromBundle on INSTANCE_2 yields a MediaItem.RequestMetadata, while INSTANCE_19
 * used as a Mapper throws instead of mapping.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.Bundleable;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.text.Cue;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import androidx.media3.exoplayer.source.SpannedData;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.ogg.OggExtractor;
import androidx.media3.extractor.ts.PsExtractor;
import androidx.media3.session.DefaultMediaNotificationProvider;
import androidx.media3.session.MediaControllerImplBase;
import androidx.media3.session.MediaControllerStub;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionStub;
import androidx.media3.session.MediaUtils;
import androidx.media3.session.PlayerWrapper;
import androidx.media3.session.SessionToken;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.evrato.talkmaster.en.db.entity.MessageRecord;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Map;

public final class DispatchTask2 implements Bundleable.Creator, ListenerSet.Event, Consumer, MediaCodecUtil.ScoreProvider, DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, ExtractorsFactory, DefaultMediaNotificationProvider.NotificationIdProvider, MediaControllerStub.ControllerTask, MediaSessionStub.MediaItemPlayerTask, MediaSessionStub.MediaItemsWithStartPositionPlayerTask, DatabaseSupport.CursorMapper, Mapper {
    public static final DispatchTask2 INSTANCE_0;
    public static final DispatchTask2 INSTANCE_1;
    public static final DispatchTask2 INSTANCE_10;
    public static final DispatchTask2 INSTANCE_11;
    public static final DispatchTask2 INSTANCE_12;
    public static final DispatchTask2 INSTANCE_13;
    public static final DispatchTask2 INSTANCE_14;
    public static final DispatchTask2 INSTANCE_15;
    public static final DispatchTask2 INSTANCE_16;
    public static final DispatchTask2 INSTANCE_17;
    public static final DispatchTask2 INSTANCE_18;
    public static final DispatchTask2 INSTANCE_19;
    public static final DispatchTask2 INSTANCE_2;
    public static final DispatchTask2 INSTANCE_20;
    public static final DispatchTask2 INSTANCE_3;
    public static final DispatchTask2 INSTANCE_4;
    public static final DispatchTask2 INSTANCE_5;
    public static final DispatchTask2 INSTANCE_6;
    public static final DispatchTask2 INSTANCE_7;
    public static final DispatchTask2 INSTANCE_8;
    public static final DispatchTask2 INSTANCE_9;
    /**
     * Fixed at construction, and the static block creates one instance for each value from 0 to
     * 20; a dispatching method sends any value it does not list to its default or fall-through
     * path.
     */
    public final int kind;

    public DispatchTask2(int n) {
        this.kind = n;
    }

    @Override
    public void accept(Object object) {
        // Kind 7 restores DRM keys on the dispatcher, kind 9 falls out of the switch to
        // SpannedData.א, and every other value, including 0 to 6 and 8, takes the default branch,
        // which casts the object to PlayerWrapper and calls MediaSessionStub.ڭ.
        switch (this.kind) {
            default: {
                MediaSessionStub.ڭ((PlayerWrapper)object);
                return;
            }
            case 7: {
                ((DrmSessionEventListener.EventDispatcher)object).drmKeysRestored();
                return;
            }
            case 9: 
        }
        SpannedData.א(object);
    }

    public Extractor[] createExtractors() {
        int n = this.kind;
        // Only kind 11 yields OggExtractor's array, and every other kind yields PsExtractor's.
        if (n != 11) {
            return PsExtractor.א();
        }
        return OggExtractor.א();
    }

    public Extractor[] createExtractors(Uri uri, Map map) {
        // Hands this instance, the URI and the map to ExtractorsHelper and returns what it builds.
        return ExtractorsHelper.createExtractors(this, uri, map);
    }

    public Bundleable fromBundle(Bundle bundle) {
        // Kinds 0 to 5 map in order to AdGroup, MediaItem, RequestMetadata, PositionInfo, Window
        // and Cue, and any other value, for example 6 or 20, restores a SessionToken.
        int n = this.kind;
        if (n != 0) {
            if (n != 1) {
                if (n != 2) {
                    if (n != 3) {
                        if (n != 4) {
                            if (n != 5) {
                                return SessionToken.ב(bundle);
                            }
                            return Cue.א(bundle);
                        }
                        return Timeline.Window.א(bundle);
                    }
                    return Player.PositionInfo.א(bundle);
                }
                return MediaItem.RequestMetadata.א(bundle);
            }
            return MediaItem.א(bundle);
        }
        return AdPlaybackState.AdGroup.א(bundle);
    }

    @Override
    public Constructor getConstructor() {
        // Ignores kind and returns whatever constructor DefaultExtractorsFactory.א supplies.
        return DefaultExtractorsFactory.א();
    }

    public int getNotificationId(MediaSession mediaSession) {
        return DefaultMediaNotificationProvider.Builder.א(mediaSession);
    }

    @Override
    public int getScore(Object object) {
        return MediaCodecUtil.ב((MediaCodecInfo)object);
    }

    /**
     * Casts the object to Player.Listener and signals that the first frame was rendered, whatever
     * the kind.
     */
    @Override
    public void invoke(Object object) {
        ((Player.Listener)object).onRenderedFirstFrame();
    }

    public void run(MediaControllerImplBase mediaControllerImplBase) {
        MediaControllerStub.ڍ(mediaControllerImplBase);
    }

    public void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo, List list) {
        MediaSessionStub.ہ(playerWrapper, controllerInfo, list);
    }

    /**
     * Ignores kind and has MediaUtils set the wrapper's items, start index and position from
     * mediaItemsWithStartPosition.
     */
    public void run(PlayerWrapper playerWrapper, MediaSession.MediaItemsWithStartPosition mediaItemsWithStartPosition) {
        MediaUtils.setMediaItemsWithStartIndexAndPosition(playerWrapper, mediaItemsWithStartPosition);
    }

    @Override
    public final Object apply(Object ex) {
        // Only kind 19 treats the input as a Throwable and throws SynchronizationException with it
        // as the cause; every other kind casts the input to MessageRecord, passes it to
        // Intrinsics.ה with the label "it", and returns ChatData.fromRecord for it.
        if (this.kind != 19) {
            MessageRecord record = (MessageRecord)ex;
            Intrinsics.ה(record, "it");
            return ChatData.fromRecord(record);
        }
        Throwable throwable = (Throwable)ex;
        EncodingName encodingName = DatabaseSupport.encoding;
        throw new SynchronizationException("Timed out while trying to acquire the lock.", throwable);
    }

    static {
        // Each field name matches its kind value, so INSTANCE_11, for example, is the one whose
        // createExtractors returns the Ogg array.
        INSTANCE_0 = new DispatchTask2(0);
        INSTANCE_1 = new DispatchTask2(1);
        INSTANCE_2 = new DispatchTask2(2);
        INSTANCE_3 = new DispatchTask2(3);
        INSTANCE_4 = new DispatchTask2(4);
        INSTANCE_5 = new DispatchTask2(5);
        INSTANCE_6 = new DispatchTask2(6);
        INSTANCE_7 = new DispatchTask2(7);
        INSTANCE_8 = new DispatchTask2(8);
        INSTANCE_9 = new DispatchTask2(9);
        INSTANCE_10 = new DispatchTask2(10);
        INSTANCE_11 = new DispatchTask2(11);
        INSTANCE_12 = new DispatchTask2(12);
        INSTANCE_13 = new DispatchTask2(13);
        INSTANCE_14 = new DispatchTask2(14);
        INSTANCE_15 = new DispatchTask2(15);
        INSTANCE_16 = new DispatchTask2(16);
        INSTANCE_17 = new DispatchTask2(17);
        INSTANCE_18 = new DispatchTask2(18);
        INSTANCE_19 = new DispatchTask2(19);
        INSTANCE_20 = new DispatchTask2(20);
    }
}
