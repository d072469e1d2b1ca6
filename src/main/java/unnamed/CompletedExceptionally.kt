package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 *The internal result of an operation that has completed exceptionally containing the original [cause].
 *@param cause     The cause why the operation had completed exceptionally.
 *
 *@param handled   Set to `true` when the exception in this result was handled.
 */
public open class CompletedExceptionally(
    @JvmField
    public val cause: Throwable,
    handled: Boolean = false
) {
    /**
     * Stored as an Int instead of a Boolean so the field updater can set it atomically. 1 means
     * handled.
     */
    @Volatile
    private var _handled: Int = if (handled) 1 else 0

    /**
     * Returns `true` if this exception was already handled.
     */
    public fun isHandled(): Boolean = _handled != 0

    override fun toString(): String = "${javaClass.simpleName}[$cause]"

    public companion object {
        /**
         * The updater finds _handled by name at runtime, so renaming the field breaks it.
         */
        @JvmField
        public val HANDLED_UPDATER: AtomicIntegerFieldUpdater<CompletedExceptionally> =
            AtomicIntegerFieldUpdater.newUpdater(CompletedExceptionally::class.java, "_handled")
    }
}
