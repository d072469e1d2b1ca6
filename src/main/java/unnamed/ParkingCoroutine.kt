/*
 * A coroutine whose completion wakes the thread parked while waiting for it; no unpark is needed
 * when completion runs on that same thread.
 */
package unnamed

import java.util.concurrent.locks.LockSupport

internal class ParkingCoroutine<in T>(
    context: CoroutineContext, @JvmField val thread: Thread,
    @JvmField val eventLoop: EventLoopImpl?
) : ContinuationBase<T>(context, active = true, updateState = true) {

    override fun onCompletion(state: Any?) {
        // Unpark waiting thread
        if (Thread.currentThread() != thread) {
            LockSupport.unpark(thread)
        }
    }
}
