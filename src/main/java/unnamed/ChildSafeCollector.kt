/*
 * Runs as a scoped coroutine that ignores children cancelled with ChildCancelledException; the
 * suppression allows reaching that internal exception type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.internal.ChildCancelledException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class ChildSafeCollector<T>(
    context: CoroutineContext,
    cont: Continuation<T>,
) : ScopedCoroutine<T>(context, cont) {

    override fun childCancelled(cause: Throwable): Boolean {
        // A child cancelled with ChildCancelledException does not cancel this scope
        if (cause is ChildCancelledException) return true
        // Any other cause goes to cancelImpl, whose result is returned unchanged.
        return cancelImpl(cause)
    }
}
