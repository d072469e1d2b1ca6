/*
 * A RunningState2 that holds only an active flag and has no parent; it prints as Empty{Active} or
 * Empty{New}.
 */
package unnamed

class EmptyState2(val active: Boolean): RunningState2 {
    override val isActive: Boolean get() = active
    override fun toString(): String = buildString {
        append("Empty{")
        append(if (active) "Active" else "New")
        append('}')
    }
    override val parent: AlwaysActiveJob? get() = null
}
