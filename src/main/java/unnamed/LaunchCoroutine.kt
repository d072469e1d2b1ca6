package unnamed

/**
 * Coroutine that is not active on creation; its block is started from [run].
 */
class LaunchCoroutine(
    parentContext: CoroutineContext,
    block: BinaryFunction<CoroutineScope, Continuation<Unit>, Any?>
) : StandaloneCoroutine(parentContext, false) {
    /**
     * Built unintercepted, with this coroutine as both receiver and completion, so nothing runs
     * until run() is called.
     */
    val continuation = MathUtils.createCoroutineUnintercepted(block, this, this)

    override fun run() {
        try {
            // A throw while dispatching goes to dispatcherFailure and is not rethrown.
            MathUtils.intercepted(continuation).resumeCancellableWith(Result.success(Unit))
        } catch (e: Throwable) {
            dispatcherFailure(this, e)
        }
    }
}
