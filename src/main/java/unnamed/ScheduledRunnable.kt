package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * A [Runnable] that hands [command] to [serialExecutor].
 */
class ScheduledRunnable(
    @JvmField val serialExecutor: SerialExecutor,
    @JvmField val context: CoroutineContext,
    @JvmField val command: Runnable
) : Runnable {
    /**
     * Passes command to serialExecutor on each run and never calls it directly.
     */
    override fun run() {
        serialExecutor.execute(command)
    }
}
