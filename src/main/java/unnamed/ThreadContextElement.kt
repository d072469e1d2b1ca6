/*
 * Context element whose update returns a state S that restore receives back.
 */
package unnamed

public interface ThreadContextElement<S> : CoroutineContext.Element {
    
    public fun updateThreadContext(context: CoroutineContext): S

    
    public fun restoreThreadContext(context: CoroutineContext, oldState: S)
}
