package unnamed

public interface ChannelIterator<T : Item>
{

    /**
     * The Boolean answer goes to continuation, which accepts any supertype of Boolean. The return
     * value itself is untyped.
     */
    public fun hasNext(source: ItemSource<T>, continuation: ResultCallback<in Boolean>): Any?
}
