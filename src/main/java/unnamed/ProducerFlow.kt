package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.AbstractFlow

/**
 * block gets the collector and a continuation, so it can suspend while emitting.
 */
class ProducerFlow<T>(val block: Function2<Collector<T>, Continuation<Unit>, Any>) : AbstractFlow<T>()
