/*
 * Lets any implementer be used in a for loop through its iterator operator.
 */
package unnamed

interface Traversable<out T> {
    abstract operator fun iterator(): Iterator<T>
}
