/*
 * Flow whose collect returns at once without emitting anything to its collector.
 */
package unnamed

class EmptyObjectHandler : Flow<Any> {
    override suspend fun collect(collector: Collector<Any>) {
        // 不操作
    }
}
