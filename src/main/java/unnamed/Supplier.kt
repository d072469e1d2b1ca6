/*
 * Exposes an invoke operator, so an instance s is called as s().
 */
package unnamed

interface Supplier<R> : Function<R> {
    operator fun invoke(): R

}
