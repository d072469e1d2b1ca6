/*
 * Forwards unchanged to kotlinx launch and withContext, adding no dispatcher or error handling of
 * its own.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Static entry points for starting coroutines (kotlinx launch / withContext).
 */
object Launcher {
    /**
     * The job inherits the scope's context and is cancelled along with that scope.
     */
    fun launch(scope: CoroutineScope, fn: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = fn)

    /**
     * Suspends until block returns, then yields its result.
     */
    suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)
}
