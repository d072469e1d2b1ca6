/*
 * Value pair of a Uri and a count, with equals, hashCode and toString covering both fields.
 */
package unnamed

import android.net.Uri
import java.util.Objects

class UriWithTimes(val uri: Uri, val times:Int) {

    companion object {
        @JvmField
        val NULL: UriWithTimes? = null
        @JvmField
        val EMPTY: UriWithTimes = UriWithTimes(Uri.parse(""),0)
    }

    override fun equals(other: Any?): Boolean {
        return if (other !is UriWithTimes)
            false
        else
            uri == other.uri && times == other.times
    }

    /**
     * Hashes the same two fields that equals compares, so equal instances share a hash code.
     */
    override fun hashCode(): Int {
        return Objects.hash(uri, times)
    }

    override fun toString(): String {
        return "times=$times, uri=$uri"
    }
}
