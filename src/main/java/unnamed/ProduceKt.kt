/*
 * Starts a producer coroutine that writes into a new channel and returns it to readers. The
 * channel is built from capacity and overflow, the scope and context are merged by ג, and the
 * producer both owns the channel and serves as the block's receiver and continuation.
 */
package unnamed

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.u5d0
import kotlinx.coroutines.ג

fun <E> produce(
    scope: CoroutineScope,
    context: CoroutineContext,
    capacity: Int,
    overflow: BufferOverflow,
    start: CoroutineStart,
    onCompletion: Function1<Throwable?, UnitObject?>?,
    block: BinaryFunction<ReceiverQueue<E?>?, Continuation<UnitObject?>?, Any?>
): u5d0<E> {
    val channel: ChannelBuffer<E> = CoroutineUtils.createChannel<E>(capacity, overflow, null, 4)
    val newContext = ג(scope, context)
    val producer = ChannelProducer(newContext, channel)
    if (onCompletion != null) {
        // The completion callback is registered before start, so it is in place even if the block
        // finishes immediately.
        producer.invokeOnCompletion(false, true, onCompletion)
    }
    start.invoke(block, producer, producer)
    return producer
}

fun <E> produceWithDefaults(
    scope: CoroutineScope,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = 0,
    block: BinaryFunction<ReceiverQueue<E?>?, Continuation<UnitObject?>?, Any?>,
) : u5d0<E> {
    // Defaults to a rendezvous channel with capacity 0 that suspends on overflow, default start
    // and no completion callback.
    return produce(scope, context, capacity, BufferOverflow.SUSPEND, CoroutineStart.DEFAULT, null, block);
}
