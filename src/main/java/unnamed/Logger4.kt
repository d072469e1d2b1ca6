package unnamed

import android.util.Log

/**
 * A tagged logger that prints to logcat while enabled. The app reaches it as Logger4.create(tag, enabled)
 * (and under the names Logger, CertInfo and TagLogger, whose callers use this class).
 */
class Logger4(val tag: String, var enabled: Boolean) {

    val isDebug: Boolean get() = enabled

    fun log(msg: Any?) = d(msg)
    fun l(msg: Any?) = d(msg)
    fun debug(msg: Any?) = d(msg)
    fun info(msg: Any?) = i(msg)
    fun warn(msg: Any?) = w(msg)
    fun error(msg: Any?, e: Throwable? = null) = e(msg, e)

    fun d(msg: Any?) { if (isOn()) Log.d(tag, msg.toString()) }
    fun i(msg: Any?) { if (isOn()) Log.i(tag, msg.toString()) }
    fun w(msg: Any?) { if (isOn()) Log.w(tag, msg.toString()) }
    fun e(msg: Any?, e: Throwable? = null) { if (isOn()) Log.e(tag, msg.toString(), e) }

    fun d(msg: () -> Any?) { if (isOn()) d(msg()) }
    fun i(msg: () -> Any?) { if (isOn()) i(msg()) }
    fun w(msg: () -> Any?) { if (isOn()) w(msg()) }
    fun e(msg: () -> Any?) { if (isOn()) e(msg(), null) }

    private fun isOn() = enabled || tagEnabled[tag] == true

    companion object {
        private val tagEnabled = mutableMapOf<String, Boolean>()

        @JvmStatic
        fun create(tag: String, enabled: Boolean) = Logger4(tag, enabled)

        @JvmStatic
        fun getLogger(tag: String, enabled: Boolean) = Logger4(tag, enabled)

        @JvmStatic
        fun setEnabled(tag: String, enabled: Boolean) { tagEnabled[tag] = enabled }

        @JvmStatic
        fun setTagEnabled(tag: String, enabled: Boolean) { tagEnabled[tag] = enabled }

        /** Turns logging on or off for the class's simple name. */
        @JvmStatic
        fun check(cls: Class<*>, enabled: Boolean) { tagEnabled[cls.simpleName] = enabled }
    }
}
