/*
 * Receives values one at a time through a suspending emit call.
 */
package unnamed

interface Collector<in T> {
    suspend fun emit(value: T)
}
