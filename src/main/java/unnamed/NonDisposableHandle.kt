/*
 * A shared handle that has no parent, ignores dispose, and refuses child cancellation.
 */
package unnamed

public object NonDisposableHandle : DisposableHandle, ChildHandle {
    override val parent: Job? get() = null
    override fun childCancelled(cause: Throwable): Boolean = false
    override fun dispose() {}
    override fun toString(): String = "NonDisposableHandle"
}
