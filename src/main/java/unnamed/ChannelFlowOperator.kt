/*
 * Base for channel flows that collect an upstream flow through the subclass's flowCollect, either
 * directly in the caller's coroutine or, on the slow path, through ChannelFlow's collect, where
 * produceImpl hands flowCollect a SendingCollector over the ReceiverQueue.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.internal.UndispatchedContextCollector
import kotlinx.coroutines.internal.threadContextElements

/**
 * Channel flow that collects the upstream [flow], skipping the channel when creating one is optional.
 */
abstract class ChannelFlowOperator<S, T>(
    @JvmField val flow: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    abstract suspend fun flowCollect(collector: FlowCollector<T>)

    override suspend fun collect(collector: FlowCollector<T>) {
        // fast path when creating a channel is optional (capacity -3)
        if (capacity == -3) {
            val collectContext = coroutineContext
            val newContext = collectContext + context
            // If adding the operator's context changes nothing, the upstream is collected in place
            // with no context switch.
            if (newContext == collectContext) return flowCollect(collector)
            // When both contexts share one interceptor, only the other elements differ, so they
            // are installed without redispatching.
            if (newContext[ContinuationInterceptor.Key] == collectContext[ContinuationInterceptor.Key]) {
                // Sending and no-op collectors are passed through as they are; any other collector
                // is wrapped so that it emits back in collectContext.
                return withContextUndispatched(newContext,
                    if (collector is SendingCollector<*>||collector is NoopFlowCollector2) collector
                    else UndispatchedContextCollector(collector, collectContext),
                    threadContextElements(newContext)) { flowCollect(it) }
            }
        }
        // slowpath
        return super.collect(collector)
    }

    override suspend fun produceImpl(scope: ReceiverQueue<T>) =
        flowCollect(SendingCollector(scope))

    override fun toString(): String = "$flow -> ${super.toString()}"
}
