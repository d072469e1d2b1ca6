/*
 * Keys a ThreadLocalElement in a coroutine context by its ThreadLocal. As a data class, keys for
 * the same ThreadLocal are equal.
 */
package unnamed

data class ThreadLocalKey(@JvmField val threadLocal: ThreadLocal<*>) : CoroutineContext.Key<ThreadLocalElement<*>>
