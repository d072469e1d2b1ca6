package unnamed

/**
 * Told whether AsrManager2.load left the recognizer ready.
 */
fun interface LoadCallback {
    fun onLoad(success: Boolean)
}
