/*
 * Final, empty subclass of ExtendableBase adding no members or behavior.
 */
package unnamed;

public final class ExtendedBase extends ExtendableBase {
}
