/*
 * Runnable that carries a mutable time and task queue; the no-argument form uses time 0 and
 * TaskQueues.DEFAULT.
 */
package unnamed

abstract class TimedRunnable(
    var time: Long,
    var queue: TaskQueue
) : Runnable {
    constructor() : this(0, TaskQueues.DEFAULT)
}
