/*
 * Abstract emitter of values; emitAllFlow hands the traversable's iterator to emitAllIterator,
 * which subclasses implement.
 */
package unnamed

public abstract class FlowEmitter<T> {
    public abstract suspend fun emit(value: T)
    public abstract suspend fun emitAllIterator(iterator: Iterator<T>)

    public suspend fun emitAllFlow(flow: Traversable<T>) {
        emitAllIterator(flow.iterator())
    }
}
