/*
 * Collects a snapshot of device properties into one object. The build fields are read once when
 * the object is created, and init later fills in network, display, locale and SIM details, each as
 * a separate runSafely block. The identifier fields oaid, androidId, imei and meid are public vars
 * that outside code assigns, and toString delegates to toStringOf.
 */
package com.evrato.talkmaster.en.core.deviceid

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager
import androidx.annotation.Keep
import com.brivaza.base.utils.runSafely
import androidx.core.content.PermissionChecker
import unnamed.ScreenUtils
import unnamed.toStringOf

@Keep
class DeviceInfo(
    var oaid: String? = null,
    var androidId: String? = null,
    var imei: String? = null,
    var meid: String? = null,
    val type: Int = 1
) {
    /**
     * os_version copies android_version during construction, so the two always hold the same
     * value.
     */
    val android_version: String? = android.os.Build.VERSION.RELEASE
    val api_version: Int = Build.VERSION.SDK_INT
    val rom: String = Build.DEVICE
    val rom_version: String = Build.VERSION.INCREMENTAL
    val phone_brand: String? = Build.BRAND
    val phone_model: String? = Build.MODEL
    val manufacturer: String = Build.MANUFACTURER
    val os_version: String? = android_version
    /**
     * carrier and has_sim keep "UNKNOWN" and false unless initSimOperator finds a SIM in the ready
     * state.
     */
    var carrier: String = "UNKNOWN"
    var has_sim: Boolean = false
    /**
     * wifi stays null, meaning unknown rather than false, when the permission is missing or no
     * network capabilities are available.
     */
    var wifi: Boolean? = null
    var screen_width: Int? = null
    var screen_height: Int? = null
    var screen_orientation: String? = null
    var network_type: String? = null
    var system_language: String? = null

    private fun initDisplay(it: Context) {
        screen_height = ScreenUtils.getScreenHeight(it, true)
        screen_width = ScreenUtils.getScreenWidth(it)

        // Only an Activity has a requestedOrientation, so for any other Context screen_orientation
        // stays null. A value that matches neither branch below also leaves it null.
        if (it is Activity) {
            when (it.requestedOrientation) {
                Configuration.ORIENTATION_PORTRAIT ->
                    screen_orientation = "ORIENTATION_PORTRAIT"

                Configuration.ORIENTATION_LANDSCAPE ->
                    screen_orientation = "ORIENTATION_LANDSCAPE"
            }
        }
    }

    private fun initNet(it: Context) {
        // Without ACCESS_NETWORK_STATE the method returns early, so wifi and network_type stay
        // null.
        if (PermissionChecker.checkSelfPermission(it, Manifest.permission.ACCESS_NETWORK_STATE) != PERMISSION_GRANTED) {
            return
        }
        try {
            val manager = androidx.core.content.ContextCompat.getSystemService(it, ConnectivityManager::class.java) ?: return
            val nw = manager.activeNetwork
            // getNetworkCapabilities gives null when there is no active network, and then nothing
            // is set. A network that is neither Wi-Fi nor cellular sets wifi to false but leaves
            // network_type null.
            val network = manager.getNetworkCapabilities(nw)
            if (network != null) {
                wifi = network.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                // Wi-Fi is tested first, so a network that reports both transports is recorded as
                // "WIFI".
                if (wifi == true) {
                    network_type = "WIFI"
                } else if (network.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    network_type = "MOBILE"
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each section gets its own runSafely block, so they do not depend on one another's results,
     * and a section that fails leaves only its own fields at their defaults.
     */
    fun init(context: Context) {
        runSafely { initNet(context) }

        runSafely { initDisplay(context) }

        runSafely {
            // This reads the Configuration.locale field; a locale's toString gives a form such as
            // "en_US".
            val locale = context.resources.configuration.locale
            system_language = locale?.toString()
        }

        runSafely { initSimOperator(context) }
    }

    fun initSimOperator(context: Context) {
        val tManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val numeric = tManager.simOperator
        val simState = tManager.simState
        // The operator code is read before this check but is only used once the SIM is READY. In
        // any other state the carrier and has_sim defaults stay.
        if (simState != TelephonyManager.SIM_STATE_READY) {
            return
        }
        // A ready SIM whose operator code is not in this table still sets has_sim to true, with
        // carrier left as "UNKNOWN".
        carrier = when (numeric) {
            "46000", "46002", "46004", "46007" -> "中国移动"
            "46001", "46006", "46009" -> "中国联通"
            "46003", "46011", "46005" -> "中国电信"
            "46020" -> "中国铁通"
            else -> "UNKNOWN"
        }
        has_sim = true
    }

    override fun toString() = toStringOf()
}
