/*
 * Combines many small media3, database and permission callbacks in one class. Each shared constant
 * is built with its own kind number, and every interface method switches on kind to pick a
 * behaviour. Methods that serve a single role ignore kind entirely. The switches list some kinds
 * explicitly and send every other value to their default branch, so a constant reached through an
 * interface it was not named for gets that default instead of an error. Callers should use the
 * constant named for the role they need.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.Format;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.StreamKey;
import androidx.media3.common.Timeline;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.source.MediaParserExtractorAdapter;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;
import androidx.media3.exoplayer.trackselection.TrackSelector;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.flv.FlvExtractor;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.ts.Ac4Extractor;
import androidx.media3.session.ConnectionState;
import androidx.media3.session.MediaControllerImplBase;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionStub;
import androidx.media3.session.MediaUtils;
import androidx.media3.session.PlayerWrapper;
import androidx.media3.session.SessionPositionInfo;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.brivaza.base.utils.PermissionUtils$requirePermissionWith$1;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Dispatcher
		implements Bundleable.Creator, Consumer, TrackSelector.InvalidationListener, ProgressiveMediaExtractor.Factory, ExtractorsFactory, ListenerSet.Event,
		MediaSessionStub.MediaItemsWithStartPositionPlayerTask, DatabaseSupport.CursorMapper, EventSource {

// Selects which behaviour this shared instance provides.
public final int kind;

public Dispatcher(int kind) {
	this.kind = kind;
}


/**
 * Constants 0 to 4, 11 and 17 are read through fromBundle; the others belong to the interface
 * their name points to.
 */
public static final Dispatcher FORMAT_BUNDLER = new Dispatcher(0);

public static final Dispatcher STREAM_KEY_BUNDLER = new Dispatcher(1);

public static final Dispatcher PLAYBACK_PARAMETERS_BUNDLER = new Dispatcher(2);

public static final Dispatcher TIMELINE_BUNDLER = new Dispatcher(3);

public static final Dispatcher TRACKS_GROUP_BUNDLER = new Dispatcher(4);

public static final Dispatcher DRM_KEYS_REMOVED_CONSUMER = new Dispatcher(5);

public static final Dispatcher TRACK_SELECTIONS_INVALIDATED_LISTENER = new Dispatcher(6);

public static final Dispatcher PROGRESSIVE_EXTRACTOR_FACTORY = new Dispatcher(7);

public static final Dispatcher FLV_EXTRACTOR_FACTORY = new Dispatcher(8);

public static final Dispatcher MP4_EXTRACTOR_FACTORY = new Dispatcher(9);

public static final Dispatcher AC4_EXTRACTOR_FACTORY = new Dispatcher(10);

public static final Dispatcher CONNECTION_STATE_BUNDLER = new Dispatcher(11);

public static final Dispatcher PLAYER_INVOKER = new Dispatcher(12);

public static final Dispatcher RENDERED_FIRST_FRAME_INVOKER = new Dispatcher(13);

public static final Dispatcher SEEK_FORWARD_CONSUMER = new Dispatcher(14);

public static final Dispatcher PREPARE_CONSUMER = new Dispatcher(15);

public static final Dispatcher MEDIA_ITEMS_TASK = new Dispatcher(16);

public static final Dispatcher SESSION_POSITION_INFO_BUNDLER = new Dispatcher(17);

public static final Dispatcher DB_OPEN_TIMEOUT_MAPPER = new Dispatcher(18);

public static final Dispatcher CURSOR_BLOB_MAPPER = new Dispatcher(19);

public static final Dispatcher DENIED_PERMISSION_HANDLER = new Dispatcher(20);

public static final Dispatcher PERMISSION_DIALOG_HANDLER = new Dispatcher(21);


@Override
public void accept(Object o) {
	// Kind 5 fires drmKeysRemoved and kind 14 seeks forward; kind 15 and any other kind falls
	// through to prepare.
	switch (this.kind) {
		case 5:
			((DrmSessionEventListener.EventDispatcher) o).drmKeysRemoved();
			break;
		case 14:
			((PlayerWrapper) o).seekForward();
			break;


		default:
			((PlayerWrapper) o).prepare();
			break;
	}
}

@Override
public Extractor[] createExtractors() {
	// Kind 10 and any unlisted kind get the AC-4 extractors.
	switch (this.kind) {
		case 8:
			return FlvExtractor.א();
		case 9:
			return Mp4Extractor.א();
		default:
			return Ac4Extractor.א();
	}
}

@Override
public Extractor[] createExtractors(Uri uri, Map map) {
	// Passes this factory to the helper together with the uri and response headers, for every
	// kind.
	return ExtractorsHelper.createExtractors(this, uri, map);
}

@Override
public ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
	// Every kind builds a fresh adapter bound to the given player id.
	return new MediaParserExtractorAdapter(playerId);
}

@Override
public Bundleable fromBundle(final Bundle bundle) {
	// Kind 17 and any kind not listed here decode a SessionPositionInfo.
	switch (this.kind) {
		case 0:
			return Format.א(bundle);
		case 1:
			return StreamKey.fromBundle(bundle);
		case 2:
			return PlaybackParameters.א(bundle);
		case 3:
			return Timeline.א(bundle);
		case 4:
			return Tracks.Group.א(bundle);
		case 11:
			return ConnectionState.א(bundle);
		default:
			return SessionPositionInfo.א(bundle);
	}
}

@Override
public void invoke(Object o) {
	// Kind 13 and any kind other than 12 forward only onRenderedFirstFrame to the listener.
	switch (this.kind) {
		case 12:
			MediaControllerImplBase.מ((Player.Listener) o);
			break;


		default:
			((Player.Listener) o).onRenderedFirstFrame();
			break;
	}
}

@Override
public void onRendererCapabilitiesChanged(Renderer renderer) {
	// Hands both this instance and the renderer to the updater, whatever the kind.
	RendererCapabilityUpdater.update(this, renderer);
}

@Override
public void onTrackSelectionsInvalidated() {
	// Ignores kind and just calls the static hook on DownloadHelper.
	DownloadHelper.ב();
}

@Override
public void run(PlayerWrapper playerWrapper, MediaSession.MediaItemsWithStartPosition mediaItemsWithStartPosition) {
	// Applies the items and start position to the wrapped player directly, with no check on kind.
	MediaUtils.setMediaItemsWithStartIndexAndPosition(playerWrapper, mediaItemsWithStartPosition);
}

@Override
public Object apply(Object input) {
	final Throwable t;
	// Kind 18 maps a failure into an exception, and every other kind maps a cursor into bytes.
	switch (this.kind) {
		case 18:
			t = (Throwable) input;
			Encoding encoding = DatabaseSupport.ENCODING;
			// This branch never returns: the input throwable is always rethrown as the cause of a
			// SynchronizationException.
			throw new SynchronizationException("Timed out while trying to open db.", t);

		default:
			Cursor cursor = (Cursor) input;
			Encoding encoding1 = DatabaseSupport.ENCODING;
			// Two passes are used: the first reads column 0 of every row and sums the lengths, and
			// the second copies the blobs end to end into one array of exactly that size. For
			// example, rows of 3 and 5 bytes give an 8-byte array. An empty cursor gives a
			// zero-length array.
			List<byte[]> blobs = new ArrayList<>();
			int totalLength = 0;
			// The cursor is walked from its current position onward and is left exhausted.
			while (cursor.moveToNext()) {
				byte[] blob = cursor.getBlob(0);
				blobs.add(blob);
				totalLength += blob.length;
			}
			byte[] result = new byte[totalLength];
			int offset = 0;
			for (int i = 0; i < blobs.size(); i++) {
				byte[] chunk = blobs.get(i);
				System.arraycopy(chunk, 0, result, offset, chunk.length);
				offset += chunk.length;
			}
			return result;
	}
}

public void showPermissionDialog(PermissionDialogScope permissionDialogScope, List list) {
	// Kind 20 hands the denied permissions to the requirePermissionWith callback. Any other kind
	// shows the explanation dialog.
	switch (this.kind) {
		case 20:
			PermissionUtils$requirePermissionWith$1.onDeniedScope(permissionDialogScope, list);
			break;


		default:
			Intrinsics.checkNotNullParameter(permissionDialogScope, "scope");
			// The dialog text reads "The app's core features rely on the following permissions",
			// with confirm and cancel buttons.
			permissionDialogScope.showDialog(list, "应用核心功能基于以下权限", "确定", "取消");
			break;
	}
}
}
