/*
 * Coroutine scope over a given context; close() cancels that context, so the scope works as a
 * Closeable.
 */
package unnamed

import java.io.Closeable

class ContextScope(val context:CoroutineContext):Closeable,CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = context

    override fun close() {
        context.cancel()
    }
}
