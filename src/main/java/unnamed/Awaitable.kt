package unnamed

/**
 * A Job that also delivers a result of type T when awaited.
 */
interface Awaitable<T> : Job {
    suspend fun await(): T
}
