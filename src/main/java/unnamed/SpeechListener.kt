package unnamed

/**
 * Receives what TalkLogic.process produces for one request: start, the reply text piece by piece,
 * masks of text found not allowed, an error text, end. AudioManager implements it.
 */
interface SpeechListener {
    fun onStart(id: Long)
    fun isEnabled(): Boolean
    fun onError(content: String, devMsg: String)
    fun maskContent(content: String)
    fun appendText(cell: String): Boolean
    val isSupported: Boolean
    val isListening: Boolean
    fun onEnd(id: Long)
}
