/*
 * Contract for one select operation: its continuation, whether it is selected or cancelled, atomic
 * try-select steps, resuming it with an exception, and handles disposed upon selection.
 */
package unnamed

import kotlinx.coroutines.internal.LockFreeLinkedListNode

interface SelectInstance<in R> {
    val continuation: Continuation<R>

    fun isSelected(): Boolean
    fun isCancelled(): Boolean

    fun performAtomicTrySelect(desc: AtomicDesc): Any?
    fun performAtomicIfNotSelected(op: LockFreeLinkedListNode.PrepareOp): Any?

    fun resumeSelectWithException(exception: Throwable)
    fun disposeOnSelect(handle: DisposableHandle)
}
