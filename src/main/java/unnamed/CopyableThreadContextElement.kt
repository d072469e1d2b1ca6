/*
 * Adds to ThreadContextElement a copy for a child and a merge with an overwriting element.
 */
package unnamed

public interface CopyableThreadContextElement<S> : ThreadContextElement<S> {
    
    public fun copyForChild(): CopyableThreadContextElement<S>

    
    public fun mergeForChild(overwritingElement: CoroutineContext.Element): CoroutineContext
}
