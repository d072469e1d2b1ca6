/*
 * Logs the init code, then resumes the waiting continuation with true when the code is 0 and false
 * for any other code.
 */
package unnamed

import com.iflytek.cloud.InitListener
import kotlinx.coroutines.CancellableContinuation as ResultWaiter
import com.evrato.talkmaster.en.model.talk.impl.MicListener

class MicInitListener(
    val micListener: MicListener,
    val continuation: ResultWaiter<Boolean>
) : InitListener {
    override fun onInit(code: Int) {
        micListener.logger.debug("loadInner=$code")

        continuation.resume(code == 0, null)
    }

}
