/*
 * Adds offering an item and closing with a cause to Awaitable.
 */
package unnamed

public interface CompletableAwaitable<E> : Awaitable<E> {
    
    public fun offerItem(item: E): Boolean

    
    public fun closeChannel(cause: Throwable?): Boolean
}
