/*
 * A flow that hands block a collector forwarding to the downstream one, together with the raw
 * continuation of the collecting call.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.AbstractFlow
import kotlinx.coroutines.flow.FlowCollector

class ProducerFlow<T>(val block: Function2<Collector<T>, Continuation<Unit>, Any>) : AbstractFlow<T>() {
    override suspend fun collectSafely(collector: FlowCollector<T>) {
        val target = object : Collector<T> {
            override suspend fun emit(value: T) = collector.emit(value)
        }
        // If block returns the suspended marker, collection waits until that continuation is
        // resumed.
        suspendCoroutineUninterceptedOrReturn<Unit> { cont -> block(target, cont) }
    }
}
