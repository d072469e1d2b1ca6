/*
 * Iterator contract with a suspending hasNext and a plain, non-suspending next.
 */
package unnamed

interface ChannelIterator<out E> {
    suspend operator fun hasNext(): Boolean

    operator fun next(): E
}
