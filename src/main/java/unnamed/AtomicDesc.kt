/*
 * Descriptor contract: prepare against a LockFreeOp, then complete it with the outcome.
 */
package unnamed

abstract class AtomicDesc {
    abstract fun prepare(op: LockFreeOp<*>): Any?
    lateinit var op: LockFreeOp<*>

    abstract fun complete(op: LockFreeOp<*>, failure: Any?)
}
