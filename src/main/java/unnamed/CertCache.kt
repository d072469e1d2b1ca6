package unnamed

import com.evrato.talkmaster.en.core.deviceid.oaid.OaidCode

/**
 * One OAID lookup result: the value on success, otherwise the failure code.
 */
class CertCache<T>(val value: T?, val code: OaidCode) {
    val isSuccess: Boolean get() = code == OaidCode.SUCCESS

    override fun toString() = "CertCache(code=$code, value=$value)"

    companion object {
        @JvmStatic
        fun <T> success(value: T): CertCache<T> = CertCache(value, OaidCode.SUCCESS)

        @JvmStatic
        fun <T> error(code: OaidCode): CertCache<T> = CertCache(null, code)
    }
}
