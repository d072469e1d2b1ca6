/*
 * Declares a coroutine context element that handles an exception raised in a given context. It is
 * found in a context through the ExceptionHandlerKey companion.
 */
package unnamed

import java.lang.reflect.InvocationTargetException

public interface ExceptionHandler : CoroutineContext.Element {

    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    public fun handle(context:CoroutineContext,exception:Throwable)

    public companion object ExceptionHandlerKey: CoroutineContext.Key<ExceptionHandler>
}
