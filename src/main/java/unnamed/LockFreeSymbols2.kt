/*
 * Shared sentinels; LockFreeOp starts undecided with noDecision and compares against it by
 * identity.
 */
package unnamed

object LockFreeSymbols2 {
    @JvmField
    val noDecision: Any = Sentinel("NO_DECISION")
    @JvmField
    val retryAtomic: Any = Sentinel("RETRY_ATOMIC")
}
