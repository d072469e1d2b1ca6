/*
 * An event loop tied to the thread it is given, which ڈ returns.
 */
package unnamed

import kotlinx.coroutines.u5d3

internal class ThreadEventLoop(@JvmField val thread: Thread) : u5d3() {
    override fun ڈ(): Thread = thread

}
