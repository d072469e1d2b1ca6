/*
 * Holds a wall-clock estimate as an offset from elapsedRealtime, taken from an HTTP Date header.
 * Until sync() succeeds, now() returns System.currentTimeMillis() and may launch sync() in
 * GlobalScope. sync() serializes attempts with a mutex, checks for an active Wi-Fi, cellular or
 * Ethernet network, then queries two HTTPS hosts in turn. synced is never cleared, so after one
 * success now() always uses the offset.
 */
package com.brivaza.base.utils

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.SystemClock
import androidx.core.content.ContextCompat
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import unnamed.AppContextHolder
import unnamed.CoroutineDispatchers
import unnamed.Logger4

/**
 * 通过获取时间差的方式来实现 可以避免修改系统时间以及自己输入错误时间的问题
 */
object Time {
    @JvmField val instance = this
    // 网络时间与开机时长（elapsedRealtime）之间的偏移
    private var offsetMs: Long = 0
    private var synced: Boolean = false
    private fun update(networkTime: Long) {
        // Example: a network time of 900,000 read at elapsedRealtime 300,000 stores 600,000, so at
        // elapsedRealtime 310,000 now() returns 910,000.
        offsetMs = networkTime - SystemClock.elapsedRealtime()
        synced = true
    }

    private val instanceLogger = Logger4.create("Time", false)

    fun now(): Long {
        return if (synced) {
            (offsetMs + SystemClock.elapsedRealtime())
        } else {
            // 未同步时使用系统时间，并在后台发起同步
            if (synced.not() && (SystemClock.elapsedRealtime() - lastSyncElapsed) > 10_000) {
                // A launch needs more than 10 s since the last attempt started, and
                // lastSyncElapsed starts at 0, so calls within 10 s of boot never launch.
                GlobalScope.launch {
                    sync()
                }
            }
            System.currentTimeMillis()
        }
    }
    private val mutex = Mutex()
    private var lastSyncElapsed: Long = 0
    // 从网络拉取时间
    suspend fun sync(): Boolean {
        // 防止多次加载
        mutex.withLock {
            // 已同步且距上次同步不足10s时直接返回
            if (synced && SystemClock.elapsedRealtime() - lastSyncElapsed < 10_000) {
                return true
            }
            lastSyncElapsed = SystemClock.elapsedRealtime()
            // The mutex stays held across this network round, so concurrent callers wait and then
            // try again if still unsynced.
            return withContext(CoroutineDispatchers.defaultDispatcher) {
                val connectivityManager = ContextCompat.getSystemService(
                    AppContextHolder.context, ConnectivityManager::class.java) ?: return@withContext false
                val online = connectivityManager.getNetworkCapabilities(
                    connectivityManager.activeNetwork)
                    ?.run {
                        hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    } ?: false
                var date: Long? = null
                if (online) {
                    val arrayOf = arrayOf("https://www.qq.com", "https://www.baidu.com")

                    for (i in arrayOf.indices) {
                        try {

                            // Reading responseCode sends the request; the first host that answers
                            // supplies date from getDate, the Date header in milliseconds, and
                            // break skips the rest.
                            var urlc = URL(arrayOf[i]).openConnection() as HttpURLConnection
                            try {
                                urlc.connectTimeout = 2000
                                val code = urlc.responseCode
                                date = urlc.date
                                instanceLogger.d("isNetOnline counts: " + i + "=code: " + code + ", data=" + date)
                                break
                            } finally {
                                urlc.disconnect() // 完成后关闭
                            }
                        } catch (e: Exception) {
                            try {
                                Thread.sleep(2000L)
                            } catch (e1: InterruptedException) {
                                e1.printStackTrace()
                            }
                            instanceLogger.d("isNetOnline false,msg=" + e.message + ", 第" + (i + 1) + " 次")
                        }
                    }
                }

                // date stays null when offline or when both hosts fail; the offset is then left
                // unchanged and false is returned.
                date?.let {
                    update(it)
                    true
                }?:  false
            }
        }

    }


}
