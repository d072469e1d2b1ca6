/*
 * Generic collector whose emit ignores every value it receives.
 */
package unnamed

class ProbeCollectorA<T> : Collector<T> {
    override suspend fun emit(value: T) {}
}
