/*
 * Linked-list nodes acting as Sendable: offerResult returns SendResult.OK, no undelivered handler
 * by default; subclasses implement resumeSendClosed.
 */
package unnamed

import kotlinx.coroutines.internal.LockFreeLinkedListNode

abstract class SendElement<E> : LockFreeLinkedListNode(), Sendable<E> {
  override fun offerResult(): Any = SendResult.OK
  open fun onUndeliveredHandler(element: E): ((Throwable) -> Unit)? = null
  abstract fun resumeSendClosed(closed: ClosedChannel<*>)
}
