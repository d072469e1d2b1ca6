/*
 * Subclass of AnimatorBase that adds no members and inherits all of its behaviour unchanged.
 */
package unnamed;

public class HelperAnimator extends AnimatorBase {
}
