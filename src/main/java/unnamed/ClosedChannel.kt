/*
 * Close marker that also serves as a send node and a receive node, so code walking the queue can
 * meet it in either role. Its exceptions use closeCause when one was given, and otherwise a fresh
 * ClosedReceiveChannelException or ClosedSendChannelException. Both try-resume methods first
 * finish any pending prepare operation and then report RESUME_TOKEN. The complete and closed
 * callbacks do nothing.
 */
package unnamed

import kotlinx.coroutines.channels.ClosedReceiveChannelException
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.internal.LockFreeLinkedListNode

/** Marker put into a channel's queue once the channel is closed. */
class ClosedChannel<E>(
    @JvmField val closeCause: Throwable?
) : SendNode(), ReceiveOrClosed<E> {

    val receiveException: Throwable
        get() = closeCause ?: ClosedReceiveChannelException("Channel was closed")

    val sendException: Throwable
        get() = closeCause ?: ClosedSendChannelException("Channel was closed")

    /**
     * Offer and poll both return the marker itself, so a caller can spot closure by checking for a
     * ClosedChannel.
     */
    override val offerResult: Any get() = this
    override val pollResult: Any get() = this

    override fun tryResumeReceive(value: E, otherOp: LockFreeLinkedListNode.PrepareOp?): Sentinel {
        if (otherOp != null) {
            otherOp.desc.finishPrepare(otherOp)
        }
        return RESUME_TOKEN
    }

    override fun tryResumeSend(otherOp: LockFreeLinkedListNode.PrepareOp?): Sentinel {
        if (otherOp != null) {
            otherOp.desc.finishPrepare(otherOp)
        }
        return RESUME_TOKEN
    }

    override fun completeResumeReceive(value: E) {}

    override fun completeResumeSend() {}

    override fun resumeSendClosed(closed: ClosedChannel<*>) {}

    override fun toString(): String = "Closed@${getHexAddress()}[$closeCause]"
}
