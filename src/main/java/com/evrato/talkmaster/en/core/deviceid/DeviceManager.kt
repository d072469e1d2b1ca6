/*
 * Gathers device identifiers into one shared DeviceInfo held by this singleton. initDeviceInfo
 * sets the Android ID, runs DeviceInfo.init and starts the OAID lookup; loadDevice and
 * getDeviceInfo add IMEI and MEID reading. The imeiLoaded and oaidLoaded flags make each lookup
 * stop repeating once it is settled, so later calls return early. The OAID is tried in order: a
 * cached cert result, the MDID SDK through a callback, then ResultHolder and its cache, then an
 * OaidManager request.
 */
package com.evrato.talkmaster.en.core.deviceid

import android.Manifest
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.bun.miitmdid.core.MdidSdkHelper
import com.brivaza.base.utils.runSafely
import com.evrato.talkmaster.en.App
import com.evrato.talkmaster.en.core.deviceid.oaid.OaidCode
import com.evrato.talkmaster.en.utils.PermissionXUtils
import unnamed.AndroidIdHelper
import unnamed.CertCache
import unnamed.DeviceIdHelper
import unnamed.FlagHolder
import unnamed.ImeiReader
import unnamed.InitCallback
import unnamed.Logger4
import unnamed.OaidManager
import unnamed.OaidResultCallback
import androidx.core.content.PermissionChecker
import unnamed.ResultCallback3
import unnamed.ResultHolder
import unnamed.StringUtils3

object DeviceManager {
    /**
     * Exposes the object as a static field for Java callers.
     */
    @JvmField val instance = this
    val logger by lazy { Logger4.create("DM", false) }
    val deviceInfo: DeviceInfo = DeviceInfo()

    /**
     * Both flags are process-wide and are never reset once set to true.
     */
    private var imeiLoaded = false
    private var oaidLoaded = false

    fun loadDevice(
            activity: FragmentActivity,
            callback: () -> Unit
    ) {
        // The permission prompt is only shown below API 29 when IMEI is required, not yet loaded
        // and READ_PHONE_STATE is missing. Every other case falls through to the direct load.
        if (!imeiLoaded && requireImei(activity)) {
            if (Build.VERSION.SDK_INT < 29 &&
                    PermissionChecker.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PERMISSION_GRANTED) {
                PermissionXUtils.requestPermission(
                        activity,
                        Manifest.permission.READ_PHONE_STATE
                ) {
                    // loadImeiMeid runs whether or not the user grants the permission. If it is
                    // denied, imeiLoaded stays false, so a later call can try again.
                    loadImeiMeid(activity)
                    callback()
                }
                // This return stops the callback from also running through the direct path below.
                return
            }
        }
        loadImeiMeid(activity)
        callback()
    }

    // The REQUIRE_IMEI meta-data flag is read once and cached
    private fun requireImei(activity: FragmentActivity): Boolean {
        FlagHolder.requireImei?.let { return it }
        // If the meta-data key or the package is missing, the default is true. A meta-data value
        // that is not a Boolean fails the cast.
        FlagHolder.requireImei = try {
            val info: ApplicationInfo =
                    activity.packageManager.getApplicationInfo(activity.packageName, PackageManager.GET_META_DATA)
            info.metaData?.get("REQUIRE_IMEI") ?: true
        } catch (e: PackageManager.NameNotFoundException) {
            true
        } as Boolean
        return FlagHolder.requireImei!!
    }

    /**
     * Both loads return at once if already done. The same shared instance is always returned, so
     * callers see later changes to it.
     */
    fun getDeviceInfo(context: Context): DeviceInfo {
        loadOaid(context)
        loadImeiMeid(context)
        return deviceInfo
    }

    fun initDeviceInfo(context: Context) {
        deviceInfo.apply {
            androidId = AndroidIdHelper.getAndroidId(context)
            init(context)
            // ResultHolder is initialized before loadOaid, which reads and writes
            // ResultHolder.oaid.
            runSafely { ResultHolder.init(App.instance!!) }
            loadOaid(context)
        }
    }

    @Suppress("DuplicatedCode")
    fun loadImeiMeid(context: Context) {
        if (imeiLoaded) {
            return
        }
        // On API 29 and above the lookup is marked done without reading anything, so imei and meid
        // stay null.
        if (Build.VERSION.SDK_INT >= 29) {
            imeiLoaded = true
            return
        }

        // A missing permission returns without setting imeiLoaded, so a call after the permission
        // is granted will still read the values.
        if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PERMISSION_GRANTED) {
            logger.e { Manifest.permission.READ_PHONE_STATE + " not granted" }
            return
        }

        var imei: String? =null
        if (PermissionChecker.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PERMISSION_GRANTED) {
            try {
                val manager = context.applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                if (manager != null) {
                    // From API 26 getImei(slot 0) is called by reflection; older versions read a
                    // system property. Any exception leaves imei null.
                    imei = if (Build.VERSION.SDK_INT >= 26) {
                        val method = manager.javaClass.getMethod("getImei", Int::class.javaPrimitiveType)
                        method.invoke(manager, 0) as String?
                    } else {
                        ImeiReader.getSystemProperty("ril.gsm.imei")
                    }
                }
            } catch (ignored: Exception) {
            }
            if (TextUtils.isEmpty(imei)) {
                imei = ImeiReader.getImeiBySlot(context, 0)
            }
            // For a value holding several entries, only the first is kept and trimmed; for example
            // "111, 222" becomes "111".
            if (imei != null && imei.contains(",")) {
                imei = imei.split(",").toTypedArray()[0].trim { it <= ' ' }
            }
        } else {
            imei = ""
        }
        var meid: String? =null

        if (PermissionChecker.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PERMISSION_GRANTED) {
            try {
                val manager = context.applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                if (manager != null) {
                    meid = if (Build.VERSION.SDK_INT >= 26) {
                        val method = manager.javaClass.getMethod("getMeid", Int::class.javaPrimitiveType)
                        method.invoke(manager, 0) as String?
                    } else {
                        ImeiReader.getSystemProperty("ril.cdma.meid")
                    }
                }
            } catch (ignored: java.lang.Exception) {
            }
            if (TextUtils.isEmpty(meid)) {
                meid = ImeiReader.getImeiBySlot(context, 0)
                // The slot fallback counts as a MEID only at exactly 14 characters; a 15-character
                // value, for example, is dropped to null.
                if (meid.length != 14) meid = null
            }
        }else{
            meid = ""
        }

        // Only non-empty values are written, so an earlier value in deviceInfo is never cleared
        // here.
        if (imei != null && !StringUtils3.isEmpty(imei)) {
            deviceInfo.imei = imei
        }

        if (meid != null && !StringUtils3.isEmpty(meid)) {
            deviceInfo.meid = meid
        }

        // The lookup is marked done even when both values came back empty, so it is not retried.
        imeiLoaded = true
    }

    @Suppress("DuplicatedCode")
    fun loadOaid(context: Context) {
        if (isOaidLoaded()) {
            return
        }
        val helper = DeviceIdHelper.getInstance()
        // A success stores the value and ends the lookup. A failure ends it only when OaidManager
        // has no cache, which keeps the cache path below open.
        var result = object : OaidResultCallback() {
            override fun onResult(oaidObj: CertCache<String?>) {
                logger.d("OaidHelper  oaidObj ==>$oaidObj")
                if (oaidObj.isSuccess) {
                    deviceInfo.oaid = oaidObj.value
                    oaidLoaded = true
                    return
                }
                if (!OaidManager.getInstance(context).hasCache()) {
                    oaidLoaded = true
                }
            }
        }
        run {
            // A cached cert result is replayed straight away, skipping SDK initialization.
            val certCache = helper.certLazy
            if (certCache != null) {
                result.onResult(certCache)
                return@run
            }
            try {
                helper.initCert(context)
                if (!helper.certLoaded) {
                    result.onResult(CertCache.error(OaidCode.SDK_ERROR))
                    return@run
                }
                // Only the codes checked below are reported right here. Any other code reports
                // through InitCallback, which may call onResult later.
                val code = MdidSdkHelper.InitSdk(context, false, true, false, false, InitCallback(helper, result))
                // result codes of MdidSdkHelper.InitSdk; other codes report through the callback
                if (code == 1008611) {
                    result.onResult(CertCache.error(OaidCode.MANUFACTURER_NOSUPPORT))
                } else if (code == 1008612) {
                    result.onResult(CertCache.error(OaidCode.NOT_SUPPORT))
                } else if (code == 1008613) {
                    result.onResult(CertCache.error(OaidCode.CONFIG_ERROR))
                } else if (code == 1008615) {
                    result.onResult(CertCache.error(OaidCode.SDK_ERROR))
                } else if (code == 1008616) {
                    result.onResult(CertCache.error(OaidCode.CERT_ERROR))
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                result.onResult(CertCache.error(OaidCode.SDK_ERROR))
            }
        }
        // If the callback has already settled the lookup, or deviceInfo.oaid is non-empty, the
        // fallbacks are skipped.
        if (isOaidLoaded()) {
            return
        }

        if (TextUtils.isEmpty(ResultHolder.oaid)) {
            // The check is repeated inside the lock so that only one thread fills
            // ResultHolder.oaid. If AndroidIdHelper.Cache has no value, an OaidManager request is
            // started and ResultHolder.oaid stays "" for now.
            synchronized(ResultHolder::class.java) {
                if (TextUtils.isEmpty(ResultHolder.oaid)) {
                    ResultHolder.oaid = AndroidIdHelper.Cache.oaid ?: ""
                    if (ResultHolder.oaid.isNullOrEmpty()) {
                        val resultCallback = ResultCallback3()
                        OaidManager.getInstance(context).requestOaid(resultCallback)
                    }
                }
            }
        }

        if (ResultHolder.oaid==null){
            ResultHolder.oaid = ""
        }
        val oaid = ResultHolder.oaid

        logger.d("DeviceIdentifier  oaid ==>$oaid")
        // An empty OAID leaves oaidLoaded false, so the next call runs the whole lookup again.
        if (!StringUtils3.isEmpty(oaid)) {
            // The all-zero string is not stored in deviceInfo.oaid, but it still marks the lookup
            // as done.
            if ("00000000-0000-0000-0000-000000000000" == oaid){
                deviceInfo.oaid = null
            }else{
                deviceInfo.oaid = oaid
            }

            oaidLoaded = true
        }
    }

    /**
     * A non-empty deviceInfo.oaid set by any path, such as a late SDK callback, also counts as
     * loaded and sets the flag.
     */
    fun isOaidLoaded(): Boolean {
        if (oaidLoaded) return true
        val oaid = deviceInfo.oaid
        oaidLoaded = oaid != null && !StringUtils3.isEmpty(oaid)
        return oaidLoaded
    }
}
