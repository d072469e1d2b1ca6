/*
 * Two-argument function type that can be called with plain call syntax through invoke.
 */
package unnamed

interface BinaryFunction<P1, P2, R> : Function<R> {
    operator fun invoke(p1: P1, p2: P2): R
}
