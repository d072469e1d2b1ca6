/*
 * Keeps the state for throttling verification code sends: a window start time, a send count, the
 * last send time and the last phone. These values are persisted in the "vfl__" store. The
 * constructor loads them and then calls refreshRecordTime, which may start a new window.
 * saveVerifyRecord updates the state after each send, and cooldownRemaining reads from it.
 */
package unnamed

import android.content.Context
import com.brivaza.base.utils.Time
import java.util.concurrent.TimeUnit

class SendRateLimiter(val context: Context) {
    val prefs = SpStore("vfl__", context)
    var recordTime = 0L
    var lastPhone = ""
    var sendTimes = 0
    var lastSendTs = 0L

    init {
        // Each key is read on its own, so one unreadable value is removed and reset to its default
        // without losing the others.
        try {
            recordTime = prefs.sp.getLong("record_time", 0L)
        } catch (e: Exception) {
            e.printStackTrace()
            prefs.remove("record_time")
        }

        try {
            sendTimes = prefs.sp.getInt("send_times", 0)
        } catch (e: Exception) {
            e.printStackTrace()
            prefs.remove("send_times")
        }

        try {
            lastSendTs = prefs.sp.getLong("last_send_ts", 0)
        } catch (e: Exception) {
            e.printStackTrace()
            prefs.remove("last_send_ts")
        }

        try {
            lastPhone = prefs.sp.getString("last_phone", "") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            prefs.remove("last_phone")
        }
        refreshRecordTime()
    }

    fun refreshRecordTime() {
        val now = Time.instance.now()
        // The stored value is checked at most once per 30 minutes after the in-memory window
        // start; a fresh object with recordTime 0 always passes this check.
        if (now - recordTime < TimeUnit.MINUTES.toMillis(30)) {
            return
        }

        val time = try {
            prefs.sp.getLong("record_time", 0L)
        } catch (e: Exception) {
            e.printStackTrace()
            prefs.remove("record_time")
            0L
        }

        // The window resets only when the stored start is over an hour old. For example, a stored
        // time 90 minutes ago resets sendTimes to 0 and stores now with a synchronous commit.
        if (now - time > TimeUnit.HOURS.toMillis(1)) {
            val edit = prefs.sp.edit()
            edit.putLong("record_time", now)
            edit.commit()

            sendTimes = 0
            recordTime = now
        }
    }

    /** Records a code sent to [phone] now: it becomes the last phone and starts the 60 s cooldown. */
    fun saveVerifyRecord(phone: String) {
        lastPhone = phone
        sendTimes++
        lastSendTs = Time.instance.now()
        prefs.sp.edit().putString("last_phone", phone).putInt("send_times", sendTimes)
            .putLong("last_send_ts", lastSendTs).apply()
    }

    val cooldownRemaining: Long get() {
        // The value is clamped at zero: for a send 45 s ago it gives 15000 ms, and for a send 70 s
        // ago it gives 0.
        return maxOf(0, 60000 - (Time.instance.now() - lastSendTs))
    }
}
