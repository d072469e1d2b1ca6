/*
 * Context element that wraps continuations; Key finds it in a context, and releasing a
 * continuation does nothing unless overridden.
 */
package unnamed

public interface ContinuationInterceptor : CoroutineContext.Element {

    public object Key : CoroutineContext.Key<ContinuationInterceptor>

    public fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T>

    public fun releaseInterceptedContinuation(continuation: Continuation<*>) {
    }
}
