package unnamed

import android.media.MediaPlayer
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Resumes SoundSpeaker's suspended playUri with true once the player completes.
 */
class PlaybackCompletionListener(val cont: CancellableContinuation<Boolean>, val player: AudioPlayer) :
    MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer) {
        if (cont.isActive) cont.resume(true)
    }
}
