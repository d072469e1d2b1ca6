package unnamed

import java.io.IOException

import okhttp3.Call
import okhttp3.Request

/**
 * Listener for events of a call. Every method does nothing unless overridden.
 */
abstract class CallEventListener {
    open fun callStart(call: Call, request: Request) {}

    open fun callFailed(call: Call, ioe: IOException) {}

    open fun responseFailed(call: Call, ioe: IOException) {}


    /**
     * Declared as a fun interface, so a factory can be written as a lambda.
     */
    fun interface Factory {
        fun create(call: Call): CallEventListener
    }

    companion object {
        /**
         * Overrides nothing, so one shared instance ignores every event.
         */
        val NOOP: CallEventListener = object : CallEventListener() {
        }

    }
}
