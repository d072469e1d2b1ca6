/*
 * Forwards results to the wrapped continuation, either directly with resumeWith or through
 * dispatchResume, passing each result through recoverResult first. For stack traces, the wrapped
 * continuation is the caller frame when it is a CallerFrame, and this class gives no element of
 * its own.
 */
package unnamed

open class ResumableContinuation<in T>(context: CoroutineContext, k: Continuationold<T>) :
    ContinuationBase<T>(context, active = true, trace =  true),
    CallerFrame {
    val delegate = k

    final override val callerFrame: CallerFrame?
        get() = delegate as? CallerFrame

    // Resumes the wrapped continuation through its interceptor
    override fun dispatchResume(result: Any?) = CancellableResume.resumeCancellableWith(
        MathUtils.intercepted(delegate),
        CompletionStates.recoverResult(result, delegate),
        null,
        2
    )

    final override val stackTraceElement: StackTraceElement? get() = null

    final override fun isReusableResult(): Boolean = true

    override fun resumeDirect(result: Any?) {
        delegate.resumeWith(CompletionStates.recoverResult(result, delegate))
    }
}
