package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * An operation whose result is decided once and then completed.
 *
 * @param T the type of the affected data structure.
 */
abstract class LockFreeOp<T> : TimedNode() {
    /**
     * Starts as noDecision and is replaced at most once, through consensusUpdater.
     */
    @Volatile
    private var _consensus: Any? = LockFreeSymbols2.noDecision

    fun isDecided(): Boolean {
        return _consensus !== LockFreeSymbols2.noDecision
    }

    fun getConsensus(): Any? {
        return _consensus
    }

    /**
     * The first successful CAS wins, and later callers get the winner's value, so all callers see
     * one decision. Passing noDecision leaves the op undecided.
     */
    fun decide(decision: Any?): Any? {
        return if (_consensus !== LockFreeSymbols2.noDecision) _consensus else {
            val result = if (consensusUpdater.compareAndSet(
                    this,
                    LockFreeSymbols2.noDecision,
                    decision
                )
            ) decision else _consensus

            result
        }
    }

    /**
     * prepare runs only while undecided, but complete runs on every call with the same decision,
     * so complete must tolerate repeats.
     */
    @Suppress("unchecked_cast")
    final override fun resume(token: Any?): Any? {
        val op: T = token as T
        val decision: Any? = if (isDecided()) getConsensus() else decide(prepare(op))

        // complete operation
        complete(op, decision)
        return decision
    }

    open val priority: Long
        get() = 0

    /**
     * Returns this operation.
     */
    override val node: LockFreeOp<*>?
        get() = this

    /**
     * Prepares this operation; the returned value is offered to [decide].
     *
     * @param op  the reference to the affected instance of type [T].
     * @return the proposed decision.
     */
    abstract fun prepare(op: T): Any?

    /**
     * Completes this operation with the decided result.
     *
     * @param op  the reference to the affected instance of type [T].
     * @param failure the decided result
     */
    abstract fun complete(op: T, failure: Any?)

    /**
     * The updater binds by name at runtime, so _consensus must stay a volatile field with exactly
     * that name.
     */
    companion object {
        @JvmField
        val consensusUpdater =
            AtomicReferenceFieldUpdater.newUpdater(
                LockFreeOp::class.java,
                Any::class.java,
                "_consensus"
            )
    }
}
