/*
 * Exposes a StateSource as a Flow by forwarding collect to the cast source.
 */
package unnamed

class FlowWrapper<T>(source: StateSource<out T>, val topic: Job) :
    StateSource<T>, Flow<T> {
    val flow: StateSource<T> = source as StateSource<T>

    override suspend fun collect(collector: Collector<T>) {
        flow.collect(collector)
    }

}
