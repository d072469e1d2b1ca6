package unnamed

public class CoroutineName protected constructor() : AbstractCoroutineContextElement(null)
{
    /**
     * The companion object is the key for looking this element up in a CoroutineContext.
     */
    public companion object Key : CoroutineContext.Key<CoroutineName>

    // The name is always null, so any two instances are equal.
    override fun equals(other: Any?): Boolean
    {
        if (this === other)
            return true
        if (other !is CoroutineName)
            return false
        return true
    }

    override fun hashCode(): Int
    {
        throw NullPointerException()
    }

    override fun toString(): String
    {
        return "CoroutineName(null)"
    }

}
