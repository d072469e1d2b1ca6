/*
 * A concrete BaseHolder subclass that adds nothing to what it inherits.
 */
package unnamed;

public class DefaultHolder extends BaseHolder {
}
