/*
 * A pending channel send that also carries an undelivered-element callback. When the send is
 * removed before delivery, the callback gets the element, and anything it throws is reported
 * through the continuation's context.
 */
package unnamed

import kotlinx.coroutines.internal.UndeliveredElementException

internal class UndeliveredSender<E>(
    element: E,
    continuation: CancellableContinuation<UnitObject?>?,
    val onUndelivered: Function1<E?, UnitObject?>
) : SendElement<E>(element, continuation) {

    override fun remove(): Boolean {
        // The callback fires only when this call actually removed the send, so a second removal
        // does not deliver the element twice.
        if (!super.remove()) return false
        callUndeliveredElement()
        return true
    }
    override fun callUndeliveredElement() {
        val handler = onUndelivered
        val value = element
        val context = continuation.context
        val exception: UndeliveredElementException? = UndeliveredElements.invokeCatching(handler, value, null)
        if (exception != null) {
            CoroutineExceptions.handleCoroutineException(context, exception)
        }
    }
}
