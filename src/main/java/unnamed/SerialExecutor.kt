/*
 * Runs queued runnables one after another on the calling thread and stops while the executor is
 * suspended or disabled. A drain call made while another drain is running returns at once, so a
 * task's own submissions run after that task finishes.
 */
package unnamed

import java.util.ArrayDeque
import java.util.Queue

class SerialExecutor {
    var suspended = false

    var draining = false

    var enabled = true

    val queue: Queue<Runnable> = ArrayDeque()

    val isBlocked: Boolean get() = suspended || !enabled

    fun drain() {
        if (draining) return
        try {
            draining = true
            while (!queue.isEmpty() && !isBlocked) queue.poll()?.run()
        } finally {
            draining = false
        }
    }

    fun execute(runnable: Runnable) {
        check(queue.offer(runnable)) { "cannot enqueue any more runnables" }
        drain()
    }
}
