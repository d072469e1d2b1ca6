/*
 * A property reference that also acts as a no-argument function. It and its Getter accept call
 * with any arguments and return an untyped result.
 */
package unnamed

public interface PropertyReference<out V : Any?> : PropertyBase<V>, NullaryFunction<V> {
    public override fun call(vararg args: Any?): Any?
    public val delegate: Any?
    public override val getter: Getter<V>
    /**
     * Represents a getter declared in a [PropertyReference].
     */
    public interface Getter<out V> : PropertyBase.Getter<V>, NullaryFunction<V> {
        override fun call(vararg args: Any?): Any?
    }
}
