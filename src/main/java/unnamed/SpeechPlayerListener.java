/*
 * Once preparation completes, starts the player captured at construction and then tells the
 * callback that playback has started.
 */
package unnamed;

import android.media.MediaPlayer;
import kotlin.jvm.internal.Intrinsics;

public final class SpeechPlayerListener implements MediaPlayer.OnPreparedListener {

    public final  MediaPlayer player;
    public final DownloadListener2 callback;

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // The stored player is started, not the onPrepared argument; the Kotlin checks below throw
        // if either captured value is null.
        MediaPlayer player = this.player;
        DownloadListener2 callback = this.callback;
        Intrinsics.checkNotNullExpressionValue(player, "$this_apply");
        Intrinsics.checkNotNullExpressionValue(callback, "$playSpeechCallback");
        // onStarted runs right after start, once preparation completes.
        player.start();
        callback.onStarted();
    }

    public SpeechPlayerListener(MediaPlayer mediaPlayer, DownloadListener2 downloadListener) {
        this.player = mediaPlayer;
        this.callback = downloadListener;
    }
}
