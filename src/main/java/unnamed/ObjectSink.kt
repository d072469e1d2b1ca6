/*
 * A flow whose collect returns at once without emitting anything.
 */
package unnamed

class ObjectSink : Flow<Any> {
    override suspend fun collect(collector: Collector<Any>) { }
}
