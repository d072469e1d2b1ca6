/*
 * Combines QueueScope with SendChannel2 and adds a way to view it as a SendChannel2.
 */
package unnamed

interface ReceiverQueue<E> : QueueScope, SendChannel2<E> {
    fun asReceiver(): SendChannel2<E>
}
