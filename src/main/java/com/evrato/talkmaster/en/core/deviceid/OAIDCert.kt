/*
 * Holds certificate data with an expiry time. isValid compares the expiry against
 * Time.instance.now() on every read, and toString shows the formatted expiry and at most ten
 * characters of the data.
 */
package com.evrato.talkmaster.en.core.deviceid

import androidx.annotation.Keep
import com.brivaza.base.utils.Time
import com.brivaza.base.utils.formatYmdhm

@Keep
class OAIDCert(private val expire: Long, val data: String) {

    val isValid: Boolean get() {
        return expire > Time.instance.now()
    }

    override fun toString(): String {
        return "expire=" + formatYmdhm(expire) +
                ", data=" + (if (data.isEmpty()) "empty" else data.substring(0, data.length.coerceAtMost(10)))
    }
}
