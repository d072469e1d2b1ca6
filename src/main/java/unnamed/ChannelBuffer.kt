package unnamed

import kotlinx.coroutines.CoroutineScope

interface ChannelBuffer<T> : Cloneable {
    /**
     * Suspending call; the caller supplies the scope for each offer.
     */
    suspend fun offerValue(scope: CoroutineScope, value: T): Boolean = false
    fun accepts(state: StateHolder?): Boolean
    fun setTag(tag: String)
    fun start()
    fun stop()
    fun pause()
    fun resume()
    fun reset()
    fun close()

    /** Talker's names: welcome = listen(), thinking about text = appendText, speaking state = disconnect. */
    fun listen() = resume()
    fun appendText(text: String) = setTag(text)
    fun disconnect(state: StateHolder?) {
        accepts(state)
    }
}
