/*
 * Declares the sending side of a channel: suspending or non-suspending send, close with an
 * optional cause, and a close handler.
 */
package unnamed

interface SendChannel2<in E> {
    fun invokeOnClose(handler: (cause: Throwable?) -> Unit)
    suspend fun send(element: E)
    fun close(cause: Throwable? = null): Boolean
    fun trySend(element: E): Any?
}
