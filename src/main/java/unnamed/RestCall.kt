/*
 * A suspending source that yields one Rest of T for each fetch call.
 */
package unnamed

import com.brivaza.base.bean.Rest

interface RestCall<T> {
    suspend fun fetch(): Rest<T>
}
