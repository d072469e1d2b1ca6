/*
 * A Flow that completes at once without emitting anything to its collector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NoOpCollector : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {}
}
