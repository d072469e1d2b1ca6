/*
 * Collector that accepts every emitted value and discards it without suspending.
 */
package unnamed

class PlaceholderHandler<T> : Collector<T> {

    override suspend fun emit(value: T) {
        // 空实现，啥也不操作
    }
}
