/*
 * Shared shortcuts to the default and IO coroutine dispatchers.
 */
package unnamed

import kotlinx.coroutines.Dispatchers

object CoroutineDispatchers {

    /**
     * 默认线程池
     */
    val defaultDispatcher = Dispatchers.Default
    /**
     * IO线程
     */
    val ioDispatcher = Dispatchers.IO
}
