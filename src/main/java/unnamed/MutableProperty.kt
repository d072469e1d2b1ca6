package unnamed

interface MutableProperty<V> : PropertyReference<V>, MutableCallable {
    override fun call(vararg args: Any?): Any?

    /**
     * Represents the setter of this property.
     */
    val setter: Setter<V>

    /**
     * Represents the setter of this property.
     *
     * @param V the property value type.
     */
    interface Setter<V> : PropertyAccessor, (V) -> Unit {
        // A setter is itself a one-argument function, so it can be invoked as setter(v).
        override fun call(vararg args: Any?): Any?
    }
}
