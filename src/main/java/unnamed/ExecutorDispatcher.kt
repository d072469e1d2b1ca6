/*
 * Adapts a plain Executor into a coroutine dispatcher that also supports delays. Work goes to the
 * executor through ٹ; timeouts and delayed resumes use the executor's own scheduling when it is a
 * ScheduledExecutorService. If the executor rejects a task, the coroutine's context is cancelled
 * and the work falls back to FallbackDispatcher or to ڃ. Two dispatchers are equal only when they
 * wrap the very same executor instance.
 */
package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

internal class ExecutorDispatcher(val executor: Executor) : kotlinx.coroutines.u5d4(), Delay {
    init {
        // The policy setter is looked up elsewhere and may be null; it is invoked with true on
        // scheduled thread pools only, and any failure is swallowed.
        try {
            (executor as? ScheduledThreadPoolExecutor)?.let { ExecutorReflection.booleanPolicySetter?.invoke(it, true) }
        } catch (t: Throwable) {
            // setting the policy is optional, failures are ignored
        }
    }

    override fun close() { (executor as? ExecutorService)?.shutdown() }

    override fun equals(other: Any?): Boolean = other is ExecutorDispatcher && other.executor === executor

    override fun hashCode(): Int = System.identityHashCode(executor)

    override fun toString(): String = executor.toString()

    override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): ActionListener {
        val future = (executor as? ScheduledExecutorService)
            ?.let { service -> scheduleTask(service, block, context, timeMillis) }
        // A null future means either the executor cannot schedule or it rejected the task, and in
        // both cases ڃ handles the timeout.
        return if (future != null) FutureHandle(future) else kotlinx.coroutines.u5d2.ڃ.invokeOnTimeout(timeMillis, block, context)
    }
    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<UnitObject>) {
        val future = (executor as? ScheduledExecutorService)
            ?.let { service -> scheduleTask(service, ResumeRunnable(this, continuation), continuation.context, timeMillis) }
        // Cancelling the continuation cancels the scheduled future, so the resume does not run
        // later.
        if (future != null) continuation.invokeOnCancellation(FutureCancelHandler(future))
        else kotlinx.coroutines.u5d2.ڃ.scheduleResumeAfterDelay(timeMillis, continuation)
    }

    override fun ٹ(context: CoroutineContext, block: Runnable) {
        try {
            executor.execute(block)
        } catch (e: RejectedExecutionException) {
            // The context is cancelled first, and the block is still run on the fallback
            // dispatcher so it is not lost.
            CoroutineUtils.cancel(
                context,
                CancellationException("The task was rejected").also { it.initCause(e) }
            )
            FallbackDispatcher.instance.ٹ(context, block)
        }
    }

    fun scheduleTask(service: ScheduledExecutorService, blk: Runnable, coroutineContext: CoroutineContext, timeMillis: Long): ScheduledFuture<*>? {
        try {
            return service.schedule(blk, timeMillis, TimeUnit.MILLISECONDS)
        } catch (e: RejectedExecutionException) {
            CoroutineUtils.cancel(
                coroutineContext,
                CancellationException("The task was rejected").also { it.initCause(e) }
            )
            // Returning null after cancelling tells both callers to take their fallback path.
            return null
        }
    }
}
