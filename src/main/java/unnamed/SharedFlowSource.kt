/*
 * Flow whose collect never returns normally, as its Nothing return type shows.
 */
package unnamed

public interface SharedFlowSource<out T> : Flow<T> {
    
    public override suspend fun collect(collector: Collector<T>): Nothing
}
