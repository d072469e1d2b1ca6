/*
 * Semaphore spin and segment sizes read from named properties with fallbacks 100 and 16, plus the
 * PERMIT, TAKEN, BROKEN and CANCELLED sentinels.
 */
package unnamed

object SemaphoreConstants {
    
    val MAX_SPIN_CYCLES = FlowUtils.getIntProperty("kotlinx.coroutines.semaphore.maxSpinCycles", 100)

    
    val PERMIT = Sentinel("PERMIT")

    
    val TAKEN = Sentinel("TAKEN")

    
    val BROKEN = Sentinel("BROKEN")

    
    val CANCELLED = Sentinel("CANCELLED")

    
    val SEGMENT_SIZE = FlowUtils.getIntProperty("kotlinx.coroutines.semaphore.segmentSize", 16)

}
