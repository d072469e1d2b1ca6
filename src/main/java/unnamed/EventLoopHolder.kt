/*
 * Lazily creates one ThreadEventLoop per thread and caches it in a ThreadLocal, so repeated calls
 * on the same thread return the same loop.
 */
package unnamed

internal object EventLoopHolder {

    @JvmField val currentEventLoop = ThreadLocal<EventLoopImpl?>()

    @JvmStatic
    fun getEventLoop(): EventLoopImpl {
        return currentEventLoop.get() ?: ThreadEventLoop(
            thread = Thread.currentThread()
        ).also {
            currentEventLoop.set(it)
        }
    }

}
