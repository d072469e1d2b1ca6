/*
 * Callback resumed with a success-or-failure Result, carrying its coroutine context.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

interface Continuation<in T> {
    public fun resumeWith(result: Result<T>)
    public val context: CoroutineContext
}
