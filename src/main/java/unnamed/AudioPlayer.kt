package unnamed

import android.media.MediaPlayer
import android.net.Uri
import com.evrato.talkmaster.en.App

class AudioPlayer {
    val logger = Logger.create("TtsService", false)
    val mediaPlayer = MediaPlayer()

    fun play(uri: Uri, listener: DownLoadListener2) {
        try {
            mediaPlayer.run {
                // reset clears the previous source so the same player serves every call.
                reset()
                setDataSource(App.AppHolder.context,uri)
                prepareAsync()
                setOnPreparedListener(SpeechPlayerListener(this,listener))
                setOnCompletionListener(CompletionListener(listener,this@AudioPlayer))
            }

        } catch (e: Exception) {
            e.printStackTrace()
            listener.onError2("播放错误  ${e.message}")
        }

    }

}
