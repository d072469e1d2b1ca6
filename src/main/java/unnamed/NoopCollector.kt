/*
 * A collector that accepts every emitted value and discards it.
 */
package unnamed

class NoopCollector<T> : Collector<T> {
    override suspend fun emit(value: T) { }
}
