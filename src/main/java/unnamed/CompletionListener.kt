package unnamed

import android.media.MediaPlayer

/**
 * Reports the end of AudioPlayer's playback to its listener.
 */
class CompletionListener(val listener: DownloadListener2, val player: AudioPlayer) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer) {
        listener.onCompletion()
    }
}
