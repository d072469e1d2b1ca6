/*
 * execute wraps each command in QueuedTask and queues it, starting work only when no task is
 * active; scheduleNext moves the next task into mActive and passes it to the wrapped executor.
 */
package unnamed

import java.util.ArrayDeque
import java.util.concurrent.Executor

// Runs submitted tasks one at a time on the wrapped executor.
class SerialExecutor2(executor: Executor) : Executor {
    @JvmField
    var mActive: Runnable? = null
    @JvmField
    val mExecutor: Executor = executor
    @JvmField
    val mTasks: ArrayDeque<Runnable> = ArrayDeque<Runnable>()
    @JvmField
    val mToken: Any = Any()

    fun scheduleNext() {
        // mToken guards mTasks and mActive; an empty queue leaves mActive null, so the next
        // execute starts work.
        synchronized(mToken) {
            val next = mTasks.poll()
            mActive = next
            if (next != null) {
                mExecutor.execute(next)
            }
        }
    }

    override fun execute(command: Runnable) {
        synchronized(mToken) {
            mTasks.offer(QueuedTask(command, this))
            if (mActive == null) {
                scheduleNext()
            }
        }
    }
}
