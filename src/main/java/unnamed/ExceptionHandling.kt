/*
 * Reports a coroutine failure first to every handler loaded when the object is initialised, then
 * to the current thread's uncaught exception handler.
 */
package unnamed

import kotlinx.coroutines.DiagnosticCoroutineContextException

internal object ExceptionHandling {
    @JvmField
    val handlers: List<ExceptionHandler> = SequenceUtilsKt.toReadOnlyList(SequenceUtils.asSequence(ExceptionHandlerLoader.loadAll()))

    @JvmStatic
    fun handleCoroutineException(context: CoroutineContext, e: Throwable) {
        val registered: List<ExceptionHandler> = handlers
        for (v: ExceptionHandler in registered) {
            // A throwing handler does not stop the loop: its failure goes straight to the thread's
            // uncaught handler, and the next handler still runs.
            try {
                v.handle(context, e)
            } catch (t: Throwable) {
                val thread = Thread.currentThread()
                val uncaughtHandler = thread.uncaughtExceptionHandler
                // If the handler rethrew the original exception it is passed on unchanged;
                // otherwise it is wrapped and the original is attached as suppressed.
                val r = if (e === t) e else {
                    RuntimeException("Exception while trying to handle coroutine exception", t).apply {
                        MathUtils.attachSuppressed(this, e)
                    }
                }
                uncaughtHandler.uncaughtException(thread, r)
            }
        }
        val currentThread = Thread.currentThread()
        try {
            // The context is attached as a suppressed diagnostic before the final report, and any
            // failure while attaching is ignored so the report still happens.
            MathUtils.attachSuppressed(e, DiagnosticCoroutineContextException(context))
        } catch (ignored: Throwable) {
            // the diagnostic context is optional
        }
        currentThread.uncaughtExceptionHandler.uncaughtException(
            currentThread,
            e
        )
    }
}
