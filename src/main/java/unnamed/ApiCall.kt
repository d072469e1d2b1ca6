package unnamed

import kotlinx.coroutines.Deferred

/**
 * What the Retrofit services return: CoroutineCallAdapterFactory (BaseNetRepo) answers each call
 * with a Deferred, whose await() throws HttpException on a non-2xx status.
 */
typealias ApiCall<T> = Deferred<T>
