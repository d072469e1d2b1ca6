/*
 * Accepts values of any type and drops them, so collecting into it only drives the flow.
 */
package unnamed

/**
 * 空实现的收集器
 */
object NoopFlowCollector2 : Collector<Any?> {
    override suspend fun emit(value: Any?) {
    }
}
