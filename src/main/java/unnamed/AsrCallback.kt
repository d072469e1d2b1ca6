package unnamed

/**
 * Results of one AsrManager2 recognition: the text with the saved audio path, an error, or the
 * input volume.
 */
interface AsrCallback {
    fun onResult(text: String?, path: String)

    fun onError(msg: String)

    fun onVolumeChanged(volume: Int)
}
