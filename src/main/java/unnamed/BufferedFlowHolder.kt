/*
 * A collector whose emit ignores each value and returns at once.
 */
package unnamed

class BufferedFlowHolder<T> : Collector<T> {
  override suspend fun emit(value: T) {}
}
