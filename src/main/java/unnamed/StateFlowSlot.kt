package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.StateFlowImpl
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Holds one collector's wait state; the doc comment on _state lists the three values it cycles
 * through.
 */
internal class StateFlowSlot : AbstractSharedFlowSlot<StateFlowImpl<*>>() {
    /**
     * Either:
     * - `null` -- not allocated instance
     * - [EmptySlotMarker.marker] -- StateFlow.collect is started, but there is not new value yet
     * - a suspended continuation -- the collector is waiting in [await]
     */
    @Volatile
    @JvmField
    var _state: Any? = null

    override fun allocateLocked(flow: StateFlowImpl<*>): Boolean {
        if (_state != null) return false // not free
        // set state to EmptySlot marker
        _state = EmptySlotMarker.marker
        return true // allocated
    }

    override fun freeLocked(flow: StateFlowImpl<*>): Array<Continuation<Unit>?> {
        _state = null // set state back to null
        return NoWaiters.waiters // nobody else was waiting
    }

    /**
     * Awaits the next set value.
     */
    suspend fun await() {
        suspendCancellableCoroutine<Unit> sc@ { cont ->
            // set to CancellableContinuation
            if (!stateUpdater.compareAndSet(this, EmptySlotMarker.marker, cont)) {
                // already have value -- don't suspend
                cont.resume(Unit)
            }
        }
    }

    companion object {
        /**
         * Bound to the field name "_state", so renaming that field breaks this at runtime; the
         * field must also stay volatile.
         */
        @JvmField
        val stateUpdater: AtomicReferenceFieldUpdater<StateFlowSlot, Any> =
            AtomicReferenceFieldUpdater.newUpdater(StateFlowSlot::class.java, Any::class.java, "_state")
    }
}
