/*
 * Chain link exposing an optional IndexRange and a possibly null next link.
 */
package unnamed

interface Chainable {
    val value: IndexRange?

    fun next(): Chainable?
}
