package unnamed

import com.bun.miitmdid.interfaces.IIdentifierListener
import com.bun.miitmdid.interfaces.IdSupplier
import com.evrato.talkmaster.en.core.deviceid.oaid.OaidCode

/**
 * The MSA SDK listener given to MdidSdkHelper.InitSdk: turns the supplier into a result, keeps it
 * in the helper (so later lookups skip the SDK) and passes it on.
 */
class InitCallback(
    private val helper: DeviceIdHelper,
    private val result: OaidResultCallback
) : IIdentifierListener {
    override fun onSupport(supplier: IdSupplier?) {
        val cache: CertCache<String?> = when {
            supplier == null -> CertCache.error(OaidCode.UNKNOWN)
            supplier.isLimited -> CertCache.error(OaidCode.LIMIT)
            !supplier.isSupported -> CertCache.error(OaidCode.NOT_SUPPORT)
            else -> CertCache.success(supplier.oaid)
        }
        helper.certLazy = cache
        result.onResult(cache)
    }
}
