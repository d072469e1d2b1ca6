/*
 * Two-receiver property type that can be called as a BinaryFunction, with a delegate lookup and a
 * getter.
 */
package unnamed

public interface MutableProperty22<D, E, V> : PropertyBase<V>, BinaryFunction<D, E, V> {
    
    public fun getDelegate(d: D, e: E): V

    
    public val getter: Setter<D, E, V>

    
    public interface Setter<D, E, V> : PropertyBase.Getter<V>, BinaryFunction<D, E, V>
}
