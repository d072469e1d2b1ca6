package unnamed

/** How a speaker (BaseTalker) reports its speech to Talker. */
interface SpeakListener {
    fun onSpeakStart()
    fun onSpeakError(e: Throwable, s: String)
    fun onSpeakEnd()
}
