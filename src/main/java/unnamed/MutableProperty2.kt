package unnamed

/**
 * Represents a mutable property with two receivers: [T] and [V].
 *
 * Its value can be changed through [setter].
 */

interface MutableProperty2<T, V> : KProperty2Like<T, V>, PropertyBase<V> {

    /**
     * Both type parameters are in, so a setter declared over wider types fits here.
     */
    val setter: MutableProperty2Setter<T, V>

    /**
     * Represents a mutable property two-parameter setter.
     */
    interface MutableProperty2Setter<in T, in V> : VarargCallable, BinaryFunction<T, V, Unit>

}
