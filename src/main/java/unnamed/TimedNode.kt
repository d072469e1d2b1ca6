/*
 * Abstract node ordered by its LockFreeOp's bridge value; isBefore returns false whenever either
 * side has no node.
 */
package unnamed

abstract class TimedNode {

    abstract val node: LockFreeOp<*>?

    fun isBefore(other: TimedNode): Boolean {
        val a = node ?: return false
        val b = other.node ?: return false
        return a.bridge < b.bridge
    }

    abstract fun resume(value: Any?): Any?

    override fun toString(): String = "${this::class.java.simpleName}@${identityHex()}"

}
