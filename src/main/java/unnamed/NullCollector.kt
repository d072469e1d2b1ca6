/*
 * A Collector whose emit throws NullPointerException for any value it is given.
 */
package unnamed

class NullCollector<in T> : Collector<T> {
    override suspend fun emit(value: T) {
        throw NullPointerException()
    }
}
