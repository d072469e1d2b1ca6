package unnamed

import android.app.Application

/** The OAID found by the fallback lookup (OaidManager), shared by DeviceManager. */
object ResultHolder {
    @JvmField
    var oaid: String? = null

    @JvmField
    var application: Application? = null

    @JvmStatic
    fun init(application: Application) {
        this.application = application
    }
}
