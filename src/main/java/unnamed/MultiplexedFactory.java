/*
 * Implements six interfaces in one class, with the 19 shared CREATOR instances differing only in
 * type, which picks a branch inside each method. accept acts on a PlayerWrapper, createExtractors
 * picks an extractor family, fromBundle restores one of several media3 Bundleable types, run sets
 * media items with their start position, and apply either queries transport contexts or advances a
 * cursor. Any instance can serve any of these interfaces; a type without its own case in a method
 * gets that method's default branch.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.ThumbRating;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.flac.FlacExtractor;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.ts.Ac3Extractor;
import androidx.media3.session.ConnectionRequest;
import androidx.media3.session.LibraryResult;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionStub;
import androidx.media3.session.MediaUtils;
import androidx.media3.session.PlayerWrapper;
import androidx.media3.session.SessionCommands;

import com.evrato.talkmaster.en.ui.views.RangeSliderView;

import java.util.List;
import java.util.Map;

public final class MultiplexedFactory implements Bundleable.Creator, ExtractorsFactory, Consumer, MediaSessionStub.MediaItemsWithStartPositionPlayerTask, DatabaseSupport.CursorMapper, RangeSliderView.Callback {

    public static final MultiplexedFactory CREATOR_0 = new MultiplexedFactory(0);
    public static final MultiplexedFactory CREATOR_1 = new MultiplexedFactory(1);
    public static final MultiplexedFactory CREATOR_2 = new MultiplexedFactory(2);
    public static final MultiplexedFactory CREATOR_3 = new MultiplexedFactory(3);
    public static final MultiplexedFactory CREATOR_4 = new MultiplexedFactory(4);
    public static final MultiplexedFactory CREATOR_5 = new MultiplexedFactory(5);
    public static final MultiplexedFactory CREATOR_6 = new MultiplexedFactory(6);
    public static final MultiplexedFactory CREATOR_7 = new MultiplexedFactory(7);
    public static final MultiplexedFactory CREATOR_8 = new MultiplexedFactory(8);
    public static final MultiplexedFactory CREATOR_9 = new MultiplexedFactory(9);
    public static final MultiplexedFactory CREATOR_10 = new MultiplexedFactory(10);
    public static final MultiplexedFactory CREATOR_11 = new MultiplexedFactory(11);
    public static final MultiplexedFactory CREATOR_12 = new MultiplexedFactory(12);
    public static final MultiplexedFactory CREATOR_13 = new MultiplexedFactory(13);
    public static final MultiplexedFactory CREATOR_14 = new MultiplexedFactory(14);
    public static final MultiplexedFactory CREATOR_15 = new MultiplexedFactory(15);
    public static final MultiplexedFactory CREATOR_16 = new MultiplexedFactory(16);
    public static final MultiplexedFactory CREATOR_17 = new MultiplexedFactory(17);
    public static final MultiplexedFactory CREATOR_18 = new MultiplexedFactory(18);

    /**
     * Set once per instance; the shared constants use 0 to 18, and nothing rejects other values.
     */
    public final int type;

    public MultiplexedFactory(int i) {
        this.type = i;
    }

    @Override
    public final void accept(Object player) {
        switch (type) {
            // Only type 11 seeks to the previous media item; every other type calls
            // MediaSessionStub.ښ on the player.
            case 11:
                ((PlayerWrapper)player).seekToPreviousMediaItem();
                break;
            default:
                MediaSessionStub.ښ((PlayerWrapper)player);
                break;
        }
    }

    @Override
    public final Extractor[] createExtractors() {
        switch (type) {
            // Type 6 uses FlacExtractor's א, 7 uses FragmentedMp4Extractor's, and every other type
            // uses Ac3Extractor's.
            case 6:
                return FlacExtractor.א();
            case 7:
                return FragmentedMp4Extractor.א();
            default:
                return Ac3Extractor.א();
        }
    }

    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        // Hands this instance, with its type, to ExtractorsHelper together with the Uri and the
        // map.
        return ExtractorsHelper.createExtractors(this, uri, map);
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        // Types 0 to 5, 9 and 10 each restore their own class, with 2 rebuilding a
        // PlaybackException through its Bundle constructor; every remaining type, 6 to 8 and 11 to
        // 18, falls to SessionCommands.
        switch (type) {
            case 0:
                return DeviceInfo.א(bundle);
            case 1:
                return MediaItem.LiveConfiguration.א(bundle);
            case 2:
                return new PlaybackException(bundle);
            case 3:
                return ThumbRating.ב(bundle);
            case 4:
                return Tracks.א(bundle);
            case 5:
                return DefaultTrackSelector.SelectionOverride.א(bundle);
            case 9:
                return ConnectionRequest.א(bundle);
            case 10:
                return LibraryResult.א(bundle);
            default:
                return SessionCommands.א(bundle);
        }
    }

    @Override
    public final void run(PlayerWrapper player, MediaSession.MediaItemsWithStartPosition mediaItemsWithStartPosition) {
        // Type plays no part here: every instance passes the player and items straight to
        // MediaUtils.
        MediaUtils.setMediaItemsWithStartIndexAndPosition(player, mediaItemsWithStartPosition);
    }

    @Override
    public final Object apply(Object cursor) {
        switch (type) {
            case 16:
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) cursor;
                EncodingName encodingName = DatabaseSupport.DEFAULT_ENCODING;
                // For type 16 the argument is a SQLiteDatabase; the query picks each transport
                // context that has at least one event, with distinct so a context with many events
                // appears once, and maps rows with TRANSPORT_CONTEXTS through
                // DatabaseSupport.withCursor.
                return (List) DatabaseSupport.withCursor(sQLiteDatabase.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), CursorReaders.TRANSPORT_CONTEXTS);
            default:
                // Any other type treats the argument as a Cursor and reports whether it moved to
                // another row, so an exhausted or empty cursor gives false.
                return Boolean.valueOf(((Cursor) cursor).moveToNext());
        }
    }
}
