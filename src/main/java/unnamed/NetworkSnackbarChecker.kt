/*
 * Lets an activity proceed only when its active network has a Wi-Fi, cellular or ethernet
 * transport. Otherwise the check fails. If tips are allowed, an indefinite Snackbar appears first,
 * and its action calls checker.retry().
 */
package unnamed

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar

class NetworkSnackbarChecker : Checker<AppCompatActivity> {

    override suspend fun check(checker: CheckerContext<AppCompatActivity>): Boolean {
        val cm = ContextCompat.getSystemService(
            checker.checkerOwner.applicationContext,
            ConnectivityManager::class.java
        )
        val network = cm?.activeNetwork
        val nc = cm?.getNetworkCapabilities(network)
        // A missing ConnectivityManager, no active network or missing capabilities all count as
        // offline.
        val hasNetwork = cm != null && nc != null &&
                (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
        if (hasNetwork) return true // has network, go next
        // When tips are not allowed, the check fails without showing anything.
        if (!checker.canShowTip) {
            return false
        }
        Snackbar.make(checker.checkerOwner.window.decorView, "网络连接错误，请检查网络重试", Snackbar.LENGTH_INDEFINITE)
            .apply {
                setAction("重试") {
                    checker.retry()
                }
            }
            .show()
        return false // no network, stop
    }
}
