/*
 * A factory that hands the same CallEventListener instance to every call it is asked about.
 */
package unnamed

import okhttp3.Call

class SinglePoolFactory(@JvmField val pool: CallEventListener) : CallEventListener.Factory {
    override fun create(call: Call): CallEventListener {
        return pool
    }
}
