package unnamed

import kotlinx.coroutines.Deferred

/**
 * A Job that also delivers a result of type T when awaited: kotlinx's Deferred, which Retrofit's
 * coroutine call adapter returns.
 */
typealias Awaitable<T> = Deferred<T>
