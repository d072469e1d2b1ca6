/*
 * Pairs a context with a Throwable and hands every context operation to the wrapped context.
 */
package unnamed

class ExceptionContext(val exception: Throwable, val context: CoroutineContext) : CoroutineContext  {

    override fun <R> fold(initial: R, operation: BinaryFunction<R, CoroutineContext.Element, R>): R
        =context.fold(initial,operation)

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.TypeKey<E>): E? =context[key]

    override fun minusKey(key: CoroutineContext.TypeKey<*>): CoroutineContext=context.minusKey(key)

    /**
     * Results come from the wrapped context alone; the exception is not passed along.
     */
    override fun plus(other: CoroutineContext): CoroutineContext=context.plus(other)

}
