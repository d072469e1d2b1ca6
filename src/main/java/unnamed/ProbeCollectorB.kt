/*
 * Generic collector whose emit ignores every value it receives.
 */
package unnamed

class ProbeCollectorB<T> : Collector<T> {
    override suspend fun emit(value: T) {}
}
