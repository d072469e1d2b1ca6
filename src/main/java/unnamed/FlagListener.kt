package unnamed

/**
 * A single method, so a lambda can stand in for it.
 */
fun interface FlagListener {
    fun onFlagChanged(key: String, value: Boolean)
}
