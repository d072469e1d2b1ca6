/*
 * Collector that drops every emitted value without storing it.
 */
package unnamed

class NoopFlowCollector<T> : Collector<T> {
  override suspend fun emit(value: T) {}
}
