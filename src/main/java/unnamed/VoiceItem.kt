/*
 * An item with text, an optional VoiceInfo, a file path and a status code; the status starts at
 * code and is read and written under the instance lock.
 */
package unnamed

import android.net.Uri
import com.evrato.talkmaster.en.model.talk.VoiceInfo
import java.io.File

class VoiceItem(
    val content: String,
    val voiceInfo: VoiceInfo?,
    type: Int,
    len: Int = content.length,
    code: Int = 0,
    time: Long = System.currentTimeMillis()
) : UriProvider, Readiness {

    var filePath: String? = null
    /**
     * 特定上下文状态
     */
    @set:Synchronized
    var isSending: Int = code

    /**
     * Returns a file Uri only when filePath is set and the file exists; otherwise it returns null.
     */
    override fun getUri(): Uri? {
            val file = filePath?.let { File(it) } ?: return null
            if (file.exists()) {
                return Uri.fromFile(file)
            }
            return null
        }

    @Synchronized
    fun setStatus(code: Int) {
        isSending = code
    }

    @Synchronized
    fun isIdle(): Boolean {
        return isSending == 0
    }

    @Synchronized
    override fun isReady() = when (isSending) {
        0, 4 -> false
        else -> true
    }

    override fun toString(): String {
        return "content=" + content + ", code=" + isSending + ", "
    }
}
