/*
 * offerInternal first lets the base class hand the element to a waiting receiver. Only on
 * OFFER_FAILED does it link a BufferedSend at the queue tail, and it loops back if a receiver
 * shows up in the meantime. On close, onCancelIdempotentList drains those entries: buffered
 * elements go to the undelivered-element callback, and real senders are resumed with the closed
 * marker. The four buffer flags are fixed, so the base class sees a buffer that is always empty
 * and never full.
 */
package unnamed

import kotlinx.coroutines.channels.AbstractChannel
import kotlinx.coroutines.internal.LockFreeLinkedListNode
import kotlinx.coroutines.internal.UndeliveredElementException

/**
 * Channel that buffers in its own queue: an offered element that finds no waiting
 * receiver is appended to the queue, so offers never fail unless the channel is closed.
 */
open class ConflatingOfferChannel<E>(
    onUndeliveredElement: ((E) -> Unit)?
) : AbstractChannel<E>(onUndeliveredElement) {

    override fun offerInternal(element: E): Any {
        while (true) {
            val result = super.offerInternal(element)
            when {
                result === OFFER_SUCCESS -> return OFFER_SUCCESS
                result === OFFER_FAILED -> {
                    // The new node goes after head.prevNode, which is the current tail, so
                    // elements stay in offer order.
                    val head: LockFreeLinkedListNode = queue
                    val buffered = SendChannelBase.BufferedSend(element)
                    var receive: ReceiveOrClosed<*>? = null
                    while (true) {
                        val prev = head.prevNode
                        // A receiver or close marker at the tail means buffering is wrong now, so
                        // stop and react to it instead.
                        if (prev is ReceiveOrClosed<*>) {
                            receive = prev
                            break
                        }
                        // addNext fails if the tail changed at the same moment; the loop then
                        // rereads prevNode and retries.
                        if (prev.addNext(buffered, head)) break
                    }
                    // A null receive means the BufferedSend was linked, which counts as a
                    // successful offer.
                    if (receive == null) return OFFER_SUCCESS
                    if (receive is ClosedChannel<*>) return receive
                    // a receiver is waiting now: try to offer again
                }
                result is ClosedChannel<*> -> return result
                else -> throw IllegalStateException("Invalid offerInternal result $result")
            }
        }
    }

    // list is either null, a single pending send or an ArrayList of them
    @Suppress("UNCHECKED_CAST")
    override fun onCancelIdempotentList(list: Any?, closed: ClosedChannel<*>) {
        // Collects callback failures; each later call receives the earlier exception, and a single
        // throw at the end reports them.
        var undeliveredElementException: UndeliveredElementException? = null
        if (list != null) {
            if (list !is ArrayList<*>) {
                val send = list as SendNode
                if (send is SendChannelBase.BufferedSend<*>) {
                    val onUndelivered = onUndeliveredElement
                    if (onUndelivered != null) {
                        undeliveredElementException =
                            onUndelivered.callUndeliveredElementCatchingException(send.element as E, null)
                    }
                } else {
                    send.resumeSendClosed(closed)
                }
            } else {
                // Walks entries from the last index down to 0, splitting buffered elements from
                // real senders just as in the single-node case.
                for (i in list.size - 1 downTo 0) {
                    val send = list[i] as SendNode
                    if (send is SendChannelBase.BufferedSend<*>) {
                        undeliveredElementException = onUndeliveredElement
                            ?.callUndeliveredElementCatchingException(send.element as E, undeliveredElementException)
                    } else {
                        send.resumeSendClosed(closed)
                    }
                }
            }
        }
        if (undeliveredElementException != null) {
            throw undeliveredElementException
        }
    }

    /**
     * Constant flags: the buffer is never full and always empty, so capacity never holds an offer
     * back.
     */
    final override val isBufferAlwaysFull: Boolean
        get() = false

    final override val isBufferFull: Boolean
        get() = false

    final override val isBufferAlwaysEmpty: Boolean
        get() = true

    final override val isBufferEmpty: Boolean
        get() = true
}
