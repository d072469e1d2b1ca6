/*
 * Abstract coroutine dispatcher base that packs its confined and unconfined users into one counter
 * and runs queued tasks one at a time from a queue created on first enqueue. Callers pair
 * incrementUseCount with decrementUseCount; once the count falls to zero with a shutdown
 * requested, shutdown runs.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher

internal abstract class EventLoopImpl : CoroutineDispatcher() {
    var useCount: Long = 0    // confined uses count in the low 32 bits, unconfined ones in the high bits

    var isShutdownRequested = false

    var taskQueue: ArrayQueue<Task<*>>? = null

    fun decrementUseCount(unconfined: Boolean) {
        useCount -= useCountDelta(unconfined)
        if (useCount > 0) return
        if (isShutdownRequested) shutdown()
    }

    fun enqueue(task: Task<*>) {
        val queue = taskQueue ?: ArrayQueue<Task<*>>().also { taskQueue = it }
        queue.addLast(task)
    }

    fun incrementUseCount(unconfined: Boolean) {
        useCount += useCountDelta(unconfined)
        if (!unconfined) isShutdownRequested = true
    }

    /**
     * Example: one confined and one unconfined use give 1 + 4294967296 = 4294967297, which is at
     * least 4294967296, so this reads true.
     */
    val isUnconfined: Boolean
        get() = useCount >= useCountDelta(unconfined = true)

    /**
     * Reading this runs one queued task as a side effect; 0 means a task ran, and Long.MAX_VALUE
     * means the queue was empty or never created.
     */
    open val nextTime: Long
        get() = if (processNextTask()) 0 else Long.MAX_VALUE

    fun processNextTask(): Boolean {
        val queue = taskQueue ?: return false
        val task = queue.removeFirstOrNull() ?: return false
        task.run()
        return true
    }

    open fun shutdown() {}

    fun useCountDelta(unconfined: Boolean): Long = if (unconfined) (1L shl 32) else 1L
}
