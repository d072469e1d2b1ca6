/*
 * Pairs a coroutine context with two parallel arrays of the given size and a position index.
 */
package unnamed

public class SlotBuffer(scope: CoroutineContext, size: Int)
{

    @JvmField
    public var index: Int = 0
    @JvmField
    public val scope: CoroutineContext = scope
    @JvmField
    public val values: Array<Any?> = arrayOfNulls(size)
    @JvmField
    public val slots: Array<ThreadContextElement?> = arrayOfNulls(size)
}
