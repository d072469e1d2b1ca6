/*
 * A one-argument function type whose operator invoke allows call syntax.
 */
package unnamed

interface UnaryFunction<P1, out R> : Function<R> {

     operator fun invoke(arg1: P1): R
}
