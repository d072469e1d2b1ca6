/*
 * Callable2 subtype that re-declares call to take any number of nullable arguments.
 */
package unnamed

interface VarargCallable<V> : Callable2 {
    override fun call(vararg args: Any?): Any?
}
