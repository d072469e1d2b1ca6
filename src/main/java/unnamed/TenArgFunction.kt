/*
 * Adds no members; it only tags an AnyFunction of R with ten argument types.
 */
package unnamed

interface TenArgFunction<A1, A2, A3, A4, A5, A6, A7, A8, A9, A10, R> : AnyFunction<R>
