/*
 * Gives implementers a single Continuation exposed as delegate.
 */
package unnamed

public interface DelegateHolder
{
    public val delegate: Continuation
}
