package unnamed

/**
 * Represents a function with an arity value.
 *
 * @param R return type of the function.
 */
interface ArityFunction<out R> : Function<R> {
    /**
     * Gets the arity value.
     */
    val arity: Int
}
