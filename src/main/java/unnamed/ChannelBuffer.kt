package unnamed

import kotlinx.coroutines.CoroutineScope

interface ChannelBuffer<T> : Cloneable {
    /**
     * Suspending call; the caller supplies the scope for each offer.
     */
    suspend fun offerValue(scope: CoroutineScope, value: T): Boolean
    fun accepts(state: StateHolder): Boolean
    fun setTag(tag: String)
    fun start()
    fun stop()
    fun pause()
    fun resume()
    fun reset()
    fun close()
}
