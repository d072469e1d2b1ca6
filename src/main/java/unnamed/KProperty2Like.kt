package unnamed

/**
 * A property read from a receiver of type T. Invoking it as a Function1 returns its value.
 */
interface KProperty2Like<in T, out V> : KPropertyLike<V>, Function1<T, V> {
    override fun call(vararg args: Any?): Any?

    /**
     * The getter for a property
     */
    interface Getter<in T, out V> : KPropertyLike.Getter<V>, Function1<T, V> {
        override fun call(vararg args: Any?): Any?
    }

    /**
     * The getter for this property
     */
    fun getGetter(): Getter<T, V>

    fun getDelegate(t: T): Any?
}
