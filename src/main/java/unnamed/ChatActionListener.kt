package unnamed

/** What the talk screen and its listeners ask of Talker. */
interface ChatActionListener {
    fun playMessage(recordId: String)
    fun onListenResult(text: String, error: Boolean)
    fun finishListening()
    fun setTranslateShown(id: String, shown: Boolean)
    fun sendText(text: String)
}
