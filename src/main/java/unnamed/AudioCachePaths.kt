/*
 * Builds the absolute path for a user's recorded audio of one message, under
 * userAudio/sessionId/msgIndex inside app storage, creating the folders on the way and wrapping
 * the path in a Rest result.
 */
package unnamed

import android.content.Context
import android.os.Environment

import com.brivaza.base.bean.Rest
import com.evrato.talkmaster.en.App
import com.evrato.talkmaster.en.model.scene.FragmentMsgPlus

import java.io.File

object AudioCachePaths {
@JvmStatic
fun getAudioCacheFile(fragmentMsg: FragmentMsgPlus): Rest<String> {
    val context: Context = App.AppHolder.getContext()
    val audioCache = "audio_user_dir"
    var dir: File?
    if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
        dir = context.getExternalFilesDir(audioCache)
    } else {
        dir = context.getDir(audioCache, Context.MODE_PRIVATE)
    }
    if (dir != null && !dir.exists()) {
        dir.mkdirs()
    }
    if (dir == null) {
        return Rest.failWithMessage(msg = "缓存路径异常")
    }
    //语音路径
    dir = File(dir, "userAudio/${fragmentMsg.sessionId}/${fragmentMsg.msgIndex}")
    //目录不存在，就新建一个
    if (!dir.exists()) {
        dir.mkdirs()
    }

    // Only the path is produced; the audio file itself is not created here.
    val audioCacheFile = File(dir, fragmentMsg.getUserAudioName())

    val path = audioCacheFile.absolutePath

    return Rest.success2(path)

}
}
