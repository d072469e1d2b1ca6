/*
 * Plays audio from a Uri on one reused MediaPlayer and passes its prepared and completion events
 * to wrappers built around the caller's DownloadListener2. Setup failures reach that listener's
 * onError with the exception message appended.
 */
package unnamed

import android.media.MediaPlayer
import android.net.Uri
import com.evrato.talkmaster.en.App

class AudioPlayer {
    val logger = Logger4.create("TtsService", false)
    val mediaPlayer = MediaPlayer()
    val player get() = mediaPlayer

    fun play(uri: Uri, listener: DownloadListener2) {
        try {
            mediaPlayer.run {
                reset()
                setDataSource(App.AppHolder.context,uri)
                prepareAsync()
                setOnPreparedListener(SpeechPlayerListener(this,listener))
                setOnCompletionListener(CompletionListener(listener,this@AudioPlayer))
            }

        } catch (e: Exception) {
            e.printStackTrace()
            listener.onError("播放错误  ${e.message}")
        }

    }

}
