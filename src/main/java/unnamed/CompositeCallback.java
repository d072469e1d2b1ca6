/*
 * Joins ExtraCallbacks and Observer2 into one type with no members of its own.
 */
package unnamed;

public interface CompositeCallback extends ExtraCallbacks, Observer2 {
}
