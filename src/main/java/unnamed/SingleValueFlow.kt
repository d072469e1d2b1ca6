/*
 * A Flow that emits its one stored value to each collector, then returns.
 */
package unnamed

class SingleValueFlow<T>(@JvmField val value: T) : Flow<T> {
    override suspend fun collect(collector: Collector<T>) {
        return collector.emit(value)
    }
}
